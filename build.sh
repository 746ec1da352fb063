#!/usr/bin/env bash
# Android build step for Maven, without Gradle or the Android SDK (Debian's aapt instead).
# Runs in generate-sources, after maven-dependency-plugin copied every AAR to target/aar/main/
# (compile+runtime scope) and target/aar/test/ (test scope):
#   1. links the sources that are built into target/src-main: src/main/java and stubs/android,
#      less each path that README.md lists under "Left out of the build" (a path ending in "/"
#      leaves out the whole folder);
#   2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes or target/test-classes;
#   3. aapt merges src/main/res with every main AAR's res/, writes R.java for the app package and
#      each AAR package, and packages resources and manifest into target/resources.ap_ (what
#      Robolectric loads, see src/test/resources/com/android/tools/test_config.properties);
#   4. compiles the R classes into target/classes.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip javac; do
  command -v $tool >/dev/null || { echo "build.sh: $tool not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "build.sh: $FRAMEWORK not found (apt-get install android-framework-res)" >&2; exit 1; }

# 1. sources
sed -n '/^## Left out of the build/,/^## /s/^- `\([^`]*\)`.*/\1/p' README.md > $T/left-out.txt
rm -rf $T/src-main && mkdir -p $T/src-main
find src/main/java $(ls -d stubs/android 2>/dev/null) -type f \( -name '*.java' -o -name '*.kt' \) |
  awk 'NR == FNR { out[NR] = $0; n = NR; next }
       { for (i = 1; i <= n; i++) if ($0 == out[i] || (out[i] ~ /\/$/ && index($0, out[i]) == 1)) next; print }' $T/left-out.txt - |
while read -r f; do
  rel=${f#src/main/java/}; rel=${rel#stubs/android/}
  mkdir -p "$T/src-main/$(dirname "$rel")"
  ln -s "$PWD/$f" "$T/src-main/$rel"
done
echo "build.sh: $(find $T/src-main -type l | wc -l) source files built, $(wc -l < $T/left-out.txt) left-out entries"

# 2. AAR classes
unzip_classes() { # $1: folder of copied AARs, $2: class output directory
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unzip_classes $T/aar/main $T/classes
unzip_classes $T/aar/test $T/test-classes

# 3. resources
res=(-S src/main/res)   # first -S wins on conflicts: the app's own resources
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
pkgs=()
for aar in $T/aar/main/*/; do
  if [ -d "$aar/res" ]; then
    res+=(-S "$aar/res")
    # AARs built by newer AGP write <id name="x"/>, which aapt (v1) reads only as <item type="id" name="x"/>;
    # Debian's framework (API 29) lacks android:lStar (API 31), which newer AARs declare in styleables;
    # and aapt (v1) rejects a framework attribute given a format again inside a styleable
    find "$aar/res" -path '*/values*/*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e '/<attr name="android:lStar"\s*\/>/d' -e 's#\s*android:lStar="[^"]*"##g' {} +
    find "$aar/res" -path '*/color*/*.xml' -exec sed -i 's#\s*android:lStar="[^"]*"##g' {} +
  fi
  if [ -d "$aar/assets" ]; then assets+=(-A "$aar/assets"); fi
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-crunch --min-sdk-version 24 \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" ${extra:+--extra-packages "$extra"} \
  -J $T/generated-sources/r -F $T/resources.ap_

# 4. R classes
find $T/generated-sources/r -name R.java > $T/r-sources.txt
# the stripped android:lStar keeps its styleable index name, pointing at the library's own lStar (which
# androidx.core's colour-state-list inflater reads when the framework's is absent)
xargs sed -i 's#^\(\s*public static final int ColorStateListItem\)_lStar = \([0-9]*\);#&\n\1_android_lStar = \2;#' < $T/r-sources.txt
javac --release 17 -nowarn -encoding UTF-8 -d $T/classes @$T/r-sources.txt
echo "build.sh: $(ls -d $T/aar/main/*/ 2>/dev/null | wc -l) main AARs, $(ls -d $T/aar/test/*/ 2>/dev/null | wc -l) test AARs, R for $(wc -l < $T/r-sources.txt) packages"
