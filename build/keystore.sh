#!/usr/bin/env bash
# Makes the backend stand-in's TLS key pair once, for every host name in stubs/hosts.
set -euo pipefail
p12=target/stub-server.p12
[ -f "$p12" ] && exit 0
san=$(awk '!/^#/ && NF>1 {for (i=2;i<=NF;i++) printf "dns:%s,", $i}' stubs/hosts)
keytool -genkeypair -noprompt -alias server -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=localhost -ext "SAN=${san}ip:127.0.0.1" -storetype PKCS12 -keystore "$p12" -storepass changeit
