#!/usr/bin/env bash
# Makes the backend stand-in's TLS key and the trust store for the JVM that talks to it:
#   target/backend/backend.p12    key + self-signed certificate (PKCS12, password changeit),
#                                 CN=www.backend.example, SAN = every host name in stubs/backend/hosts
#   target/backend/backend.crt    the certificate (PEM, e.g. for curl --cacert)
#   target/backend/truststore.p12 the certificate only (-Djavax.net.ssl.trustStore=..., password changeit)
# Does nothing when they exist already. Run from anywhere; paths are relative to the project root.
set -euo pipefail
cd "$(dirname "$0")/../.."
out=target/backend
[[ -f $out/backend.p12 && -f $out/truststore.p12 ]] && exit 0
mkdir -p "$out"
rm -f "$out/backend.p12" "$out/backend.crt" "$out/truststore.p12"
san=$(awk 'NF >= 2 && $1 !~ /^#/ { printf "%sdns:%s", sep, $2; sep = "," }' stubs/backend/hosts)
keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 \
    -dname CN=www.backend.example -ext "san=$san" \
    -storetype PKCS12 -keystore "$out/backend.p12" -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias backend -keystore "$out/backend.p12" -storepass changeit -file "$out/backend.crt"
keytool -importcert -noprompt -alias backend -file "$out/backend.crt" \
    -storetype PKCS12 -keystore "$out/truststore.p12" -storepass changeit
