#!/usr/bin/env bash
# Build step (generate-sources): puts the AARs' classes on the class path, copies the fonts the
# custom views load, and makes the resource package and every R class with Debian's aapt (v1)
# over src/main/res and the AARs' res, as BUILD-NOTES.md describes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${AAPT_OUT:-$PWD/target}   # AAPT_OUT: another output folder, for a check by hand
rm -rf "$T/aar" "$T/aar-res" "$T/generated-sources/r" "$T/assets"
mkdir -p "$T/aar" "$T/aar-res" "$T/generated-sources/r" "$T/assets/fonts" "$T/classes" "$T/test-classes/com/android/tools"
# The first commit holds its own R classes for these packages (their ids are pinned in public.xml).
own=" androidx.cardview androidx.lifecycle.runtime androidx.lifecycle.viewmodel.savedstate "
res=(); pkgs=()
for a in "$PWD"/target/aar-files/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d "$T/classes"
  [ -d "$d/res" ] || continue
  cp -r "$d/res" "$T/aar-res/$n"
  # aapt v1 wants <item type="id"> where newer AARs write <id>.
  find "$T/aar-res/$n" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"[^>]*/>#<item type="id" name="\1"/>#g' {} +
  res+=(-S "$T/aar-res/$n")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [[ "$own" == *" $p "* ]] || pkgs+=("$p")
done
# The custom views load fonts/calibri*.ttf; these are copies of the machine's DejaVu faces.
f=/usr/share/fonts/truetype/dejavu
cp $f/DejaVuSans.ttf "$T/assets/fonts/calibri.ttf"
cp $f/DejaVuSans-ExtraLight.ttf "$T/assets/fonts/calibril.ttf"
cp $f/DejaVuSans-Bold.ttf "$T/assets/fonts/calibrib.ttf"
cp $f/DejaVuSans-Oblique.ttf "$T/assets/fonts/calibrii.ttf"
cp $f/DejaVuSans-Oblique.ttf "$T/assets/fonts/calibrili.ttf"
cp $f/DejaVuSans-BoldOblique.ttf "$T/assets/fonts/calibriz.ttf"
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"
aapt package -f -m -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -A "$T/assets" -F "$T/resources.apk"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_merged_assets=$T/assets
android_custom_package=com.jalberio.surakshya
P
