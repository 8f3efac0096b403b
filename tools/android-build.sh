#!/usr/bin/env bash
# Android build steps that Maven has no plugin for.  Run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin (initialize) has copied every AAR to target/aars/<artifact>-<version>.aar
#  0. unzip each AAR to target/aars/<artifact>-<version>/
#  1. classes.jar (+ libs/*.jar) of each AAR  ->  target/classes   (so javac, kotlinc, surefire see them)
#  2. res/ of the app + every AAR  ->  aapt (v1, Debian) against framework-res.apk  ->
#       target/generated-sources/r/**/R.java  (app package + one R per AAR package, --extra-packages)
#       target/android/resources.ap_        (binary resources for Robolectric, see test_config.properties)
set -euo pipefail
BASE=${1:?usage: android-build.sh BASEDIR [framework-res.apk] [android-all.jar] [build dir]}
FW=${2:-/usr/share/android-framework-res/framework-res.apk}
ANDROID_ALL=${3:-}   # android-all jar (compile class path): real ids of framework attrs newer than FW
T=${4:-$BASE/target};  AARS=$T/aars; OUT=$T/classes; GEN=$T/generated-sources/r; A=$T/android
for tool in aapt; do command -v $tool >/dev/null || { echo "android-build.sh: $tool missing: apt-get install aapt android-framework-res" >&2; exit 1; }; done
[ -f "$FW" ] || { echo "android-build.sh: $FW missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$OUT" "$GEN" "$A"
extract() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }

# ---- s. sources: src/main/java less the README's list of files out of the build -------------
# The list is the README's section between the "out-of-build" markers: one "- `pattern`: reason"
# a line, the pattern a glob relative to src/main/java (* also matches /).
SRC=$T/generated-sources/app
mapfile -t OUTS < <(sed -n '/<!-- BEGIN out-of-build -->/,/<!-- END out-of-build -->/s/^- `\([^`]*\)`.*/\1/p' "$BASE/README.md")
# BUILD_IN (a space-separated list of globs, e.g. from `mvn -Dbuild.in=...`) tries a part in the
# build before it leaves the list.
read -ra INS <<< "${BUILD_IN:-}"
rm -rf "$SRC"; mkdir -p "$SRC"
n_in=0
while IFS= read -r f; do
  inc=; for p in "${INS[@]}"; do [[ $f == $p ]] && inc=1; done
  [ -n "$inc" ] || for p in "${OUTS[@]}"; do [[ $f == $p ]] && continue 2; done
  mkdir -p "$SRC/$(dirname "$f")"; ln "$BASE/src/main/java/$f" "$SRC/$f"; n_in=$((n_in+1))
done < <(cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort)
echo "android-build.sh: $n_in source files in the build (${#OUTS[@]} patterns out)"

# ---- 0. unzip AARs ------------------------------------------------------------------------
for f in "$AARS"/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; extract "$f" "$d"; fi
done

# ---- 1. AAR classes ------------------------------------------------------------------------
stamp=$A/classes.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$AARS" -maxdepth 1 -name '*.aar' -newer "$stamp" | head -1)" ] || [ ! -d "$OUT/androidx" ]; then
  n_jars=0
  for d in "$AARS"/*/; do
    n=$(basename "$d")
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      x=$A/x/$n; rm -rf "$x"; mkdir -p "$x"; extract "$j" "$x"
      # all AARs now share one class directory: give each Kotlin module map a unique name,
      # or top-level Kotlin functions of one AAR would hide another's at compile time
      for m in "$x"/META-INF/*.kotlin_module; do [ -f "$m" ] && mv "$m" "$x/META-INF/aar-$n-$(basename "$m")"; done
      rm -f "$x/META-INF/MANIFEST.MF"
      cp -R "$x"/. "$OUT"/
      n_jars=$((n_jars+1))
    done
  done
  rm -rf "$A/x"; touch "$stamp"
  echo "android-build.sh: classes of $n_jars AAR jars -> target/classes"
fi

# ---- 2. resources -> R.java + resources.ap_ -----------------------------------------------
# Debian's framework-res.apk is API 29: resources of AARs that only apply on API 30+ (-v30..-v3x
# qualifiers) reference framework attributes/colors aapt cannot find there, so they are dropped.
# At run time Robolectric (sdk 35) then uses the API <= 29 variants of those resources.
rm -rf "$A/res"; mkdir -p "$A/res"
RES=(-S "$BASE/src/main/res")
PKGS=()
for d in "$AARS"/*/; do
  n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -R "$d/res" "$A/res/$n"
    find "$A/res/$n" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    RES+=(-S "$A/res/$n")
  fi
  # every library that has resources (non-empty R.txt) needs its own R class
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
done
perl "$(dirname "$0")/aapt1-compat.pl" "$A/res"

# Framework attributes newer than API 29 that the kept resources still name (e.g. android:lStar,
# API 31, in androidx.core's ColorStateListItem styleable, whose R field core's code reads):
# build a small extra "android" package (aapt -x, id 0x01) declaring them with their real ids,
# read from android.R$attr of the android-all jar, and give it to aapt as a second -I.
FW_EXTRA=
if [ -n "$ANDROID_ALL" ] && [ -f "$ANDROID_ALL" ]; then
  [ -s "$A/fw-attrs.txt" ] || aapt dump resources "$FW" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$A/fw-attrs.txt"
  [ -s "$A/all-attrs.txt" ] || javap -classpath "$ANDROID_ALL" -constants 'android.R$attr' \
      | sed -n 's/.* int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' | sort -k1,1 > "$A/all-attrs.txt"
  { grep -rhoE 'name="android:[A-Za-z0-9_]+"' "$A/res" | sed 's/name="android:\(.*\)"/\1/'
    grep -rhoE '\sandroid:[A-Za-z0-9_]+=' "$A/res" "$BASE/src/main/res" | sed 's/.*android:\(.*\)=/\1/'; } \
    | sort -u | comm -23 - "$A/fw-attrs.txt" | join - "$A/all-attrs.txt" > "$A/newer-attrs.txt" || true
  if [ -s "$A/newer-attrs.txt" ]; then
    S=$A/fw-extra; rm -rf "$S"; mkdir -p "$S/res/values"
    echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"><application/></manifest>' > "$S/AndroidManifest.xml"
    { echo '<resources>'
      while read -r name id; do printf '  <attr name="%s"/>\n  <public type="attr" name="%s" id="0x%08x"/>\n' "$name" "$name" "$id"; done < "$A/newer-attrs.txt"
      echo '</resources>'; } > "$S/res/values/attrs.xml"
    aapt package -f -x -M "$S/AndroidManifest.xml" -S "$S/res" -F "$A/fw-extra.apk"
    FW_EXTRA=$A/fw-extra.apk
    echo "android-build.sh: framework attrs newer than $(basename "$FW"): $(cut -d' ' -f1 "$A/newer-attrs.txt" | paste -sd' ')"
  fi
fi
# the app's own module R classes that the code names, beside ru.taldebex.R
PKGS+=(ru.taldebex.core.designsystem ru.tmtka.itpc.android)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
rm -rf "$GEN"; mkdir -p "$GEN"
rc=0
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" ${FW_EXTRA:+-I "$FW_EXTRA"} "${RES[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$A/resources.ap_" 2> "$A/aapt.err" || rc=$?
# the extra "android" package makes aapt warn about entry counts: noise
grep -v 'ResourceType W .*\(entry count inconsistent\|is beyond type entryCount\)' "$A/aapt.err" >&2 || true
[ "$rc" = 0 ] || { echo "android-build.sh: aapt failed ($rc)" >&2; exit 1; }
echo "android-build.sh: R.java for $(find "$GEN" -name R.java | wc -l) packages, $(unzip -l "$A/resources.ap_" 2>/dev/null | tail -1 | awk '{print $2}') files in target/android/resources.ap_"
