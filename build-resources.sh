#!/usr/bin/env bash
# Makes R for the app and each library AAR, and target/resources.ap_ for Robolectric (aapt2).
set -euo pipefail
T=target
rm -rf $T/lib $T/flat $T/generated-sources/r
mkdir -p $T/lib $T/flat $T/generated-sources/r $T/classes
links=()
packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$T/lib/$name"
  [ -f "$T/lib/$name/classes.jar" ] && { unzip -qo "$T/lib/$name/classes.jar" -d $T/classes || true; }
  if [ -d "$T/lib/$name/res" ] && [ -n "$(ls -A "$T/lib/$name/res")" ]; then
    aapt2 compile --dir "$T/lib/$name/res" -o "$T/flat/$name.zip"
    links+=(-R "$T/flat/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/lib/$name/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${links[@]}" -R $T/flat/app.zip \
  --java $T/generated-sources/r --extra-packages "$extra" -o $T/resources.ap_
