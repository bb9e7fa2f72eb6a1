#!/usr/bin/env bash
# Packages the Android resources with Debian's aapt2 (no Android SDK here), as shared/BUILD.md says:
# unzips each AAR, compiles its res/ and the app's, links them against framework-res.apk into
# resources.ap_ for Robolectric, compiles the libraries' R classes and puts the AARs' classes on the class path.
# Usage: resources.sh BASEDIR OUT CLASSES
set -euo pipefail
base=$1 out=$2 classes=$3
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/flat" "$out/r" "$classes" "$out/test-classes"
rm -rf "$out/flat"/* "$out/r"/*
packages=() overlays=()
for aar in "$out"/aar/*.aar "$out"/test-aar/*.aar; do
  [ -e "$aar" ] || continue
  dir=${aar%.aar}
  [ -d "$dir" ] || unzip -q -o "$aar" -d "$dir"
  case "$aar" in */test-aar/*) dest="$out/test-classes" ;; *) dest="$classes" ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ "$dest" = "$classes" ]; then
    flat="$out/flat/$(basename "$dir").zip"
    aapt2 compile --dir "$dir/res" -o "$flat"
    overlays+=(-R "$flat")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
if [ -d "$base/stubs/res" ]; then
  aapt2 compile --dir "$base/stubs/res" -o "$out/flat/stubs-res.zip"
  overlays+=(-R "$out/flat/stubs-res.zip")
  packages+=(com.baidu)
fi
aapt2 compile --dir "$base/src/main/res" -o "$out/flat/app-res.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$out/resources.ap_" -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  --auto-add-overlay --non-final-ids --java "$out/r" --extra-packages "$extra" \
  "${overlays[@]}" -R "$out/flat/app-res.zip"
# The app's R.java is committed with its pinned ids: compile that one, not aapt2's.
rm -f "$out/r/com/lanrivel/phoneloc/R.java"
find "$out/r" -name R.java > "$out/r-files.txt"
javac -nowarn -encoding UTF-8 -d "$classes" @"$out/r-files.txt"
