#!/bin/bash
# Build step (run by Maven at generate-sources): unpacks the support-library AARs that
# maven-dependency-plugin copied, puts their classes on the class path, runs Debian's aapt for R.java
# and the resource table, and writes Robolectric's test config that points at them.
# Usage: android-resources.sh <target dir>
set -euo pipefail
cd "$(dirname "$0")/.."
target=$1
unpack() { # <aar folder> <classes output>
  for aar in "$1"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    unzip -q -o "$dir/classes.jar" -d "$2"
  done
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"
# The app's libraries with resources: each one's res/ and the package its own R class is made in.
res_dirs=() packages=()
for dir in "$target"/aars/*/; do
  if [ -s "$dir/R.txt" ]; then
    [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONFIG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=service.career.nam.careerservice
CONFIG
