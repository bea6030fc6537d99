#!/usr/bin/env bash
# Build step run by Maven (pom.xml, generate-sources): unpacks each AAR that Maven copied, puts its
# classes on the class path (target/aar-classes, copied into target/classes), and has aapt make R for the app and every AAR package,
# and the resource apk that Robolectric reads (target/resources.ap_).
set -euo pipefail
target=${1:-target}
aars=$target/aars
mkdir -p "$target/classes" "$target/aar-classes" "$target/generated-sources/r"
res=()
pkgs=com.dalmerel.model:com.drasaria.fjmmy
for aar in "$target"/aar-files/*.aar; do
  d=$aars/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    (unzip -q -o "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || [ $? -eq 11 ])
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -x 'META-INF/*' -d "$target/aar-classes" || [ $? -eq 11 ]; fi
    done
  fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then pkgs=$pkgs:$pkg; fi
done
cp -r "$target/aar-classes/." "$target/classes/"
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$pkgs"
