#!/usr/bin/env bash
# Build step before compiling (shared/GUIDE.md, "Build recipe"): unpacks the AARs that Maven copied
# to target/aars, puts their classes on the class path, makes R with aapt, and writes the hosts file
# and keystore that route the code's https hosts to the API stand-in on this machine.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/stand-in
res_args=()
pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # Debian's aapt lacks the short form <id name="x"/>
    if [ -d "$dir/res" ]; then
      { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
    fi
    dest=$T/classes
    case "$name" in monitor-*) dest=$T/test-classes ;; esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
    touch "$dir/.done"
  fi
  case "$name" in monitor-*) continue ;; esac
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_

# Routing to the API stand-in: every https host the code names maps to this machine.
hosts=$( (grep -rhoE 'https://[a-zA-Z0-9.-]+' src/main/java || true) | sed 's#https://##' | sort -u)
{ echo "127.0.0.1 localhost"; for h in $hosts; do echo "127.0.0.1 $h"; done; } > $T/stand-in/hosts
san=$( (echo localhost; echo "$hosts") | sed '/^$/d' | sed 's/^/dns:/' | paste -sd, -)
if [ ! -f $T/stand-in/keystore.p12 ] || [ "$(cat $T/stand-in/san 2>/dev/null)" != "$san" ]; then
  rm -f $T/stand-in/keystore.p12
  keytool -genkeypair -alias stand-in -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=localhost" \
    -ext "san=$san,ip:127.0.0.1" -storetype PKCS12 -keystore $T/stand-in/keystore.p12 \
    -storepass changeit -keypass changeit >/dev/null 2>&1
  echo "$san" > $T/stand-in/san
fi
