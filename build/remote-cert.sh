#!/bin/bash
# Makes the key pair of the data hosts' stand-in (stubs/remote/RemoteHosts.java) and a trust store
# holding its self-signed certificate, which the tests' JVM trusts (-Djavax.net.ssl.trustStore).
set -e
cd "$(dirname "$0")/.."
d=target/remote
[ -e $d/trust.p12 ] && exit 0
mkdir -p $d
rm -f $d/server.p12
keytool -genkeypair -keystore $d/server.p12 -storetype PKCS12 -storepass changeit -alias remote \
  -keyalg RSA -keysize 2048 -validity 3650 -dname CN=wallpapers.example \
  -ext SAN=dns:wallpapers.example,dns:wallpaper-data.example 2>/dev/null
keytool -exportcert -keystore $d/server.p12 -storepass changeit -alias remote -file $d/remote.cer 2>/dev/null
keytool -importcert -noprompt -keystore $d/trust.p12 -storetype PKCS12 -storepass changeit \
  -alias remote -file $d/remote.cer 2>/dev/null
