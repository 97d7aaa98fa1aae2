#!/usr/bin/env bash
# Android resources without Gradle. Run by exec-maven-plugin (generate-sources) from the project root.
# In:  target/aars.txt   every resolved AAR, ':'-separated (maven-dependency-plugin build-classpath, includeTypes=aar)
# Out: target/aar/<artifactId>-<version>/  each AAR unpacked; values fixed up for aapt 1
#      target/classes/                     each AAR's classes.jar (+ libs/*.jar) extracted, and the compiled R classes
#      target/generated-sources/r/         R.java for the app package and every AAR package whose code uses its R
#      target/resources.ap_                compiled resources + binary manifest (Robolectric: android_resource_apk)
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
APK=$T/resources.ap_

# A changed AAR set (version bump, new dependency) leaves stale classes behind: start over.
if ! cmp -s "$T/aars.txt" "$T/aar/.aars.txt"; then
  rm -rf "$T/aar" "$T/classes" "$APK"
fi
mkdir -p "$T/aar" "$T/classes"

res=(-S "$T/res-app")
pkgs=()
IFS=: read -r -a aars < "$T/aars.txt" || true   # file has no trailing newline: read returns 1
for aar in "${aars[@]}"; do
  d=$T/aar/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    # aapt 1 rejects <id name="x"/> (lifecycle, savedstate values.xml): rewrite to <item type="id" name="x"/>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' \
        -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
    done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
cp "$T/aars.txt" "$T/aar/.aars.txt"

# Up to date? (inputs: app res, assets, manifest, this script; the AAR set was checked above)
appR=$T/classes/$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n1 | tr . /)/R.class
if [ -f "$APK" ] && [ -f "$appR" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml "$0" -newer "$APK" 2>/dev/null | head -n1)" ]; then
  echo "aapt: up to date"; exit 0
fi

# App res copied so aapt 1 accepts forward references ("@id/x" before the view that declares it).
rm -rf "$T/res-app"; cp -r src/main/res "$T/res-app"
find "$T/res-app" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +

# aapt 1 writes the app's full R into every --extra-packages package: only ask for the packages AAR code uses.
used=" $(for j in "$T"/aar/*/classes.jar; do unzip -p "$j"; done | { grep -aoE '[A-Za-z0-9_/]+/R\$' || true; } | sort -u | sed 's#/R\$##; s#/#.#g' | tr '\n' ' ')"
extra=(); for p in "${pkgs[@]}"; do case "$used" in *" $p "*) extra+=("$p");; esac; done

rm -rf "$GEN"; mkdir -p "$GEN"
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
# -S order = priority (first wins): app, then AARs in Maven's resolution order.
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" \
  "${res[@]}" "${assets[@]}" -J "$GEN" --extra-packages "$(IFS=:; echo "${extra[*]}")" -F "$APK.tmp"

# R classes are compiled here, once per resource change, not by kotlinc/javac on every build (each R.java ~1.5 MB).
find "$GEN" -name R.java > "$T/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$T/r-sources.txt"
mv "$APK.tmp" "$APK"
echo "aapt: ${#pkgs[@]} AAR res dirs, $(wc -l < "$T/r-sources.txt") R classes, $(stat -c %s "$APK") bytes $APK"
