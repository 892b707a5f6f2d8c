#!/bin/sh
# Makes the TLS key of the back-end stand-in (stubs/server/server.py): a self-signed key and
# certificate valid 10 years for every host in stubs/hosts (DIR/server.key, DIR/server.crt), and a
# Java trust store holding that certificate (DIR/truststore.p12, password "changeit").
# Usage: stubs/server/keys.sh DIR   (does nothing when DIR/truststore.p12 already exists)
set -e
DIR=${1:?usage: keys.sh DIR}
[ -f "$DIR/truststore.p12" ] && exit 0
mkdir -p "$DIR"
HOSTS_FILE="$(cd "$(dirname "$0")/.." && pwd)/hosts"
SAN=$(awk '{ for (i = 2; i <= NF; i++) printf "%sDNS:%s", (n++ ? "," : ""), $i }' "$HOSTS_FILE")
openssl req -x509 -newkey rsa:2048 -nodes -sha256 -days 3650 -subj "/CN=back-end stand-in" \
    -addext "subjectAltName=$SAN" -keyout "$DIR/server.key" -out "$DIR/server.crt" 2>/dev/null
keytool -importcert -noprompt -storetype PKCS12 -keystore "$DIR/truststore.p12" -storepass changeit \
    -alias stand-in -file "$DIR/server.crt" >/dev/null
