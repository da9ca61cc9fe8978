#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after dependency:copy-dependencies has
# put every AAR, transitive ones too, into target/aar-files/. Needs: bash, unzip, sed, find and
# Debian's aapt + android-framework-res (apt-get install aapt android-framework-res unzip).
#  1. unpacks each AAR into target/aar/<artifactId-version>/, those built on the old support
#     library once Jetify.java has rewritten them to androidx
#  2. extracts each AAR's classes.jar (and libs/*.jar) into target/classes, so that the library
#     classes are on the compile and test class paths (Maven puts no AAR on a class path)
#  3. copies src/main/res to target/app-res and rewrites, in it and in each AAR's res/, the few
#     aapt 2 spellings that aapt 1 rejects (see fix_res)
#  4. runs aapt 1 against Debian's framework-res.apk (API 29): target/resources.ap_ (the binary
#     resources, src/main/assets and the manifest, which Robolectric loads) and R.java for the app and for every library
#     package that has resources, in target/generated-sources/r (only changed files are replaced,
#     so an unchanged build does not recompile)
# Usage: prepare-android.sh <project.basedir> <project.build.directory> <jetifier class path>
set -euo pipefail
BASE=${1:-.}
TARGET=${2:-$BASE/target}
JETIFIER_CP=${3:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$TARGET/generated-sources/r
CLASSES=$TARGET/classes
shopt -s nullglob
exec </dev/null   # nothing here may wait for input from Maven's stdin

fix_res() {  # $1: a res/ folder written for aapt 2
  local res=$1 macros
  # API 30+ resources may name framework resources (android:lStar, @android:color/system_*)
  # that API 29's framework-res.apk lacks; Robolectric then uses the base resources
  rm -rf "$res"/*-v3[0-9]
  # <id name="x"/>                           -> <item type="id" name="x"/>
  # <attr format="float" name="android:a"/>   -> <attr name="android:a"/>   (in a declare-styleable)
  # <attr name="android:lStar"/>              -> <attr name="android_lStar" format="float"/>
  #    keeps the field R.styleable.ColorStateListItem_android_lStar that androidx.core reads
  # <dimen name="x">30%</dimen>               -> <item name="x" type="dimen" format="fraction">30%</item>
  find "$res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  # "@id/x" before its "@+id/x" in the same file -> "@+id/x"   (layouts, menus, xml)
  find "$res" -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  # <macro name="m">value</macro> (aapt 2 only, material >= 1.7): put the value where @macro/m is
  macros=$(find "$res" -path '*/values*/*.xml' -exec cat {} + |
           sed -n -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#\1 \2#p' | sort -u)
  if [ -n "$macros" ]; then
    printf '%s\n' "$macros" | while read -r name value; do
      value=${value//\\/\\\\}; value=${value//#/\\#}; value=${value//&/\\&}
      printf 's#@macro/%s([^A-Za-z0-9_]|$)#%s\\1#g\n' "$name" "$value"
    done > "$TARGET/macros.sed"
    for pass in 1 2; do  # a macro may name another macro
      { grep -rl --include='*.xml' '@macro/' "$res" || true; } | xargs -r sed -i -E -f "$TARGET/macros.sed"
    done
    find "$res" -path '*/values*/*.xml' -exec sed -i -E '/<macro name=/d' {} +
  fi
}

# nothing changed since the last run: keep its output
if [ -f "$TARGET/resources.ap_" ] && [ -d "$GEN" ] && [ -z "$(find "$BASE/src/main/res" "$MANIFEST" $(ls -d "$BASE/src/main/assets" 2>/dev/null) \
     "$TARGET/aar-files" "${BASH_SOURCE[0]}" "$BASE/Jetify.java" -newer "$TARGET/resources.ap_" -print -quit)" ]; then
  echo "aapt: resources up to date"
  exit 0
fi

mkdir -p "$TARGET/aar" "$CLASSES"
rm -rf "$TARGET/app-res" && cp -r "$BASE/src/main/res" "$TARGET/app-res"
fix_res "$TARGET/app-res"
res_args=(-S "$TARGET/app-res")
pkgs=()
# libraries still to unpack that are neither androidx nor the old support library: Jetify.java
# rewrites those built on the support library to androidx (into target/aar-jetified/)
jetify=()
for aar in "$TARGET"/aar-files/*.aar; do
  d=$TARGET/aar/$(basename "$aar" .aar)
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    case "$(unzip -p "$aar" AndroidManifest.xml | sed -n 's/.*package="\([^"]*\)".*/\1/p' | head -n 1)" in
      androidx.*|android.support.*|android.arch.*|com.google.android.material) ;;
      *) jetify+=("$aar") ;;
    esac
  fi
done
if [ ${#jetify[@]} -gt 0 ]; then
  java -cp "$JETIFIER_CP" "$BASE/Jetify.java" "$TARGET/aar-jetified" "${jetify[@]}" 2>&1 | grep -v '^Note:'
fi
for aar in "$TARGET"/aar-files/*.aar; do
  d=$TARGET/aar/$(basename "$aar" .aar)
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d" "$d.tmp" && mkdir -p "$d.tmp"
    src=$TARGET/aar-jetified/$(basename "$aar")
    [ "$src" -nt "$aar" ] || src=$aar
    unzip -qq -o "$src" -d "$d.tmp"
    if [ -d "$d.tmp/res" ]; then fix_res "$d.tmp/res"; fi
    for jar in "$d.tmp"/classes.jar "$d.tmp"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # exit code 11: the jar held nothing but META-INF
      unzip -qq -o "$jar" -d "$CLASSES" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ] || { echo "unzip $jar failed" >&2; exit 1; }
    done
    mv "$d.tmp" "$d"  # only a fully prepared AAR counts as unpacked
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  # the old support library is here for Glide 3's classes alone; its resources clash with
  # androidx's (same attributes, other formats) and no code that runs reads them
  case "$pkg" in
    android.support.*|android.arch.*) continue ;;
  esac
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  # a library needs its own R class if its code uses resources (non-empty R.txt)
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
pkgs+=(com.soltebex.prototype.baselibrary)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$TARGET/r-new" && mkdir -p "$TARGET/r-new" "$GEN"
assets=()
if [ -d "$BASE/src/main/assets" ]; then assets=(-A "$BASE/src/main/assets"); fi
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  ${assets[@]+"${assets[@]}"} \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$TARGET/r-new" \
  -F "$TARGET/resources.ap_"
(cd "$TARGET/r-new" && find . -name R.java) | while read -r f; do
  if ! cmp -s "$TARGET/r-new/$f" "$GEN/$f"; then
    mkdir -p "$(dirname "$GEN/$f")" && cp "$TARGET/r-new/$f" "$GEN/$f"
  fi
done
echo "aapt: ${#pkgs[@]} library R classes; $(( ${#res_args[@]} / 2 )) res folders -> $TARGET/resources.ap_"
