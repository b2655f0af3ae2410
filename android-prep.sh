#!/bin/bash
# Called by maven-antrun-plugin at generate-sources, after maven-dependency-plugin copied the AARs
# to target/aar-files/{main,test}.
#   $1 project basedir   $2 project build directory   $3 framework-res.apk (Debian android-framework-res)
# Writes: target/aar/{main,test}/<artifactId>/   (each AAR unpacked)
#         target/classes, target/test-classes    (the AARs' classes.jar and libs/*.jar contents)
#         target/generated-sources/r/**/R.java   (app package, com.lanrafen.app, every AAR package)
#         target/resources.ap_                   (compiled resource table + manifest, for Robolectric)
#         target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
base=$1; target=$2; fw=$3
manifest=$base/src/main/AndroidManifest.xml
app_pkg=com.rennedex.jingkaicar
gen=$target/generated-sources/r
aars=$target/aar/main

# Unpack each AAR into its own folder, then its classes into the output folder of its scope:
# Maven puts no AAR on a class path, but target/classes is on both javac's and surefire's.
unpack() { # $1 aar dir  $2 unpack root  $3 classes dir
  mkdir -p "$2" "$3"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$2/$(basename "$f" .aar)
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"
      (cd "$d" && jar xf "$f")
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then
          (cd "$3" && jar xf "$j" && rm -f META-INF/MANIFEST.MF META-INF/*.SF META-INF/*.RSA META-INF/*.DSA)
        fi
      done
      touch "$d/.done"
    fi
  done
}
mkdir -p "$target/tmp"   # java.io.tmpdir of the test JVM (surefire argLine)
unpack "$target/aar-files/main" "$target/aar/main" "$target/classes"
unpack "$target/aar-files/test" "$target/aar/test" "$target/test-classes"

# R must exist in the app package and in com.lanrafen.app, and in each library's package,
# because AAR classes.jar files ship without their R classes.
extra=(com.lanrafen.app)
# -S order matters: the first match wins, so the app comes first, then libraries that
# override others (design over appcompat), then the rest.
res_args=(-S "$base/src/main/res")
ordered=()
for a in com.android.support.design com.android.support.appcompat-v7 com.android.support.recyclerview-v7 com.android.support.cardview-v7; do [ -d "$aars/$a" ] && ordered+=("$aars/$a"); done
for d in "$aars"/*; do
  case " ${ordered[*]} " in *" $d "*) ;; *) ordered+=("$d");; esac
done
for d in "${ordered[@]}"; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # an AAR whose R.txt is empty has no resources and its code uses no R class
  if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && [ -s "$d/R.txt" ]; then extra+=("$pkg"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
extra_csv=$(printf '%s\n' "${extra[@]}" | awk '!seen[$0]++' | paste -sd: -)

rm -rf "$gen"; mkdir -p "$gen"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  "${res_args[@]}" \
  -I "$fw" \
  -J "$gen" \
  -F "$target/resources.ap_" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  --custom-package "$app_pkg" \
  --extra-packages "$extra_csv"
set +x

cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$manifest
android_custom_package=$app_pkg
PROPS
