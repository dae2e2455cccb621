#!/usr/bin/env bash
# Android part of the Maven build (exec-maven-plugin runs it in generate-sources,
# after maven-dependency-plugin copied every AAR to target/aar/{main,test}/*.aar).
#  1. AAR classes.jar + libs/*.jar -> target/classes (main AARs) or target/test-classes
#     (test-only AARs), where kotlinc, javac and surefire all see them;
#  2. app res + every AAR's res -> target/resources.apk (aapt 10, API-29 framework-res);
#  3. R.java for the app package and every AAR package that has an R.txt;
#  4. target/test-classes/com/android/tools/test_config.properties for Robolectric.
# Needs: Debian packages aapt android-framework-res unzip.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
MANIFEST=src/main/AndroidManifest.xml
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] ||
  { echo "android-res.sh: needs 'apt-get install aapt android-framework-res'" >&2; exit 1; }

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PKG=$(pkg_of "$MANIFEST")
# Each AAR copied by this build is unzipped beside itself (target/aar/main/x.aar ->
# target/aar/main/x/) and then removed, so that the folders of the previous build,
# deleted first, never outlive a version change.
rm -rf "$T"/aar/*/*/
for f in "$T"/aar/*/*.aar; do
  [ -e "$f" ] || continue
  unzip -qo "$f" -d "${f%.aar}"; rm "$f"
done
aar_dirs() { find "$T/aar/$1" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml -printf '%h\n' 2>/dev/null | sort; }

# 1. classes. Both output folders are rebuilt from scratch on every build (this runs before
#    any compiler), so no stale library class survives a version change.
#    Kotlin finds top-level functions through every META-INF/*.kotlin_module file, so where two
#    jars ship a module file of the same name (Vico's core and androidx.core both ship
#    core_release.kotlin_module) the later one is kept under a name of its own.
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  rm -rf "$out"; mkdir -p "$out"
  jars=$(for d in $(aar_dirs $scope); do ls "$d"/classes.jar "$d"/libs/*.jar 2>/dev/null || true; done)
  for j in $jars; do
    unzip -qo "$j" -x 'META-INF/*.kotlin_module' -d "$out"
    for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
      dest=$out/$m
      [ -e "$dest" ] && dest=$out/META-INF/$(echo "$j" | md5sum | cut -c1-8)-$(basename "$m")
      unzip -p "$j" "$m" > "$dest"
    done
  done
done

# 1b. app sources: src/main/java and stubs/ -> target/app-src, less the files that
#     pom.xml's app.excluded list leaves out of compilation.
rm -rf "$T/app-src"; mkdir -p "$T/app-src"
cp -r src/main/java/. "$T/app-src/"
[ -d stubs ] && cp -r stubs/. "$T/app-src/" && rm -rf "$T/app-src/device"  # stubs/device: test class path
find "$T/app-src" -type f ! -name '*.kt' ! -name '*.java' -delete
for f in ${1:-}; do rm -f "$T/app-src/$f"; done

# 2. resources. aapt 10 only knows the android: attributes of API 29 (framework-res), and
#    it predates aapt2's <id name=".."/> shorthand, so the AARs' res folders are copied
#    and patched: <id> -> <item type="id">, and any android:X attribute unknown to API 29
#    (android:lStar, android:windowSplashScreen*, ...) is dropped where it is used
#    (XML attribute, <attr> in a declare-styleable, <item> in a style).
RES=$T/aar-res
rm -rf "$RES"; mkdir -p "$RES"
[ -s $T/api29-attrs.txt ] || aapt dump resources "$FW" | grep -o 'android:attr/[A-Za-z0-9_]*' |
  sed 's#android:attr/##' | sort -u > $T/api29-attrs.txt
S=(-S src/main/res); PKGS=()
n=0
for d in $(aar_dirs main) $(aar_dirs test); do
  n=$((n + 1))
  if [ -d "$d/res" ]; then cp -r "$d/res" "$RES/$n"; S+=(-S "$RES/$n"); fi
  if [ -s "$d/R.txt" ]; then PKGS+=("$(pkg_of "$d/AndroidManifest.xml")"); fi
done
find "$RES" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
unknown=$(grep -rhoE '(android:[A-Za-z0-9_]+=|name="android:[A-Za-z0-9_]+")' "$RES" |
  sed -E 's/name="android:|android:|=|"//g' | sort -u | comm -23 - $T/api29-attrs.txt || true)
for a in $unknown; do
  echo "android-res.sh: dropping android:$a (newer than API 29) from library resources"
  grep -rlE "android:$a\b" "$RES" | xargs -r sed -i -E \
    -e "s/\s+android:$a=\"[^\"]*\"//g" \
    -e "/<attr name=\"android:$a\"[^>]*\/>/d" \
    -e "/<item name=\"android:$a\"[^>]*>.*<\/item>/d" \
    -e "/<item name=\"android:$a\"/,/<\/item>/d"
done

# 3. one resource APK + R.java for the app and every library package (same ids for all)
GEN=$T/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: - || true)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FW" "${S[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" -J "$GEN" -F $T/resources.apk

# 4. Robolectric reads this from the test class path (keys: DefaultManifestFactory)
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=$APP_PKG
EOF

# 5. BuildConfig of the app package (a debug build)
mkdir -p "$GEN/${APP_PKG//.//}"
cat > "$GEN/${APP_PKG//.//}/BuildConfig.java" <<EOF2
package $APP_PKG;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
EOF2
