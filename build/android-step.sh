#!/usr/bin/env bash
# The Android step of the build (run by maven-antrun in generate-sources, from the project root):
# unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes in
# target/classes, rewrites their resources for aapt 1, pins the app's resources to the ids of the
# committed R.java, and links everything with aapt into target/resources.ap_ and the libraries' R classes.
set -euo pipefail
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/com/fendarix/rajmargyatra/R.java
mkdir -p "$T/lib" "$T/classes" "$T/generated-sources/r"

res_args=()
packages=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/lib/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes" 
    if [ -f "$dir/res/values/values.xml" ]; then
      sed -i -e 's/<id name=/<item type="id" name=/g' \
             -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$dir/res/values/values.xml"
    fi
    if [ -d "$dir/res" ] && [ -f "$dir/R.txt" ]; then
      mkdir -p "$dir/res/values"
      { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
        awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' "$dir/R.txt"
        echo '</resources>'; } > "$dir/res/values/ids.xml"
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# Pin every app resource that exists to its id in the committed R.java (public.xml), declaring the ids.
python3 build/pin-resources.py "$APP_R" src/main/res

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

# The app's own R is the committed one: check aapt gave every name the same value, then drop aapt's.
GEN_R="$T/generated-sources/r/com/fendarix/rajmargyatra/R.java"
python3 build/pin-resources.py --check "$APP_R" "$GEN_R" src/main/res
rm "$GEN_R"
