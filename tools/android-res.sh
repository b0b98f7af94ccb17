#!/usr/bin/env bash
# Android resource step for a plain Maven build (run by exec-maven-plugin in generate-sources).
# Environment: TARGET, MANIFEST, RES_DIRS (space separated, highest priority first), EXTRA_PACKAGES
# (colon separated), optional ASSET_DIRS, AAPT, FRAMEWORK_RES, AAPT_FLAGS. Needs bash, unzip, aapt.
set -euo pipefail
: "${TARGET:?}" "${MANIFEST:?}" "${RES_DIRS:?}"
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
EXTRA_PACKAGES=${EXTRA_PACKAGES:-}
ASSET_DIRS=${ASSET_DIRS:-}
AAPT_FLAGS=${AAPT_FLAGS:---auto-add-overlay --no-version-vectors}

AARS="$TARGET/aars"; GEN="$TARGET/generated-sources/r"; AP="$TARGET/resources.ap_"
CLASSES="$TARGET/classes"; TEST_CLASSES="$TARGET/test-classes"
mkdir -p "$AARS" "$GEN" "$CLASSES" "$TEST_CLASSES"
for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null || { echo "android-res.sh: $tool not found (apt-get install aapt unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

read_list() { if [ -s "$1" ]; then tr ':' '\n' < "$1" | sed '/^$/d'; fi; }
mapfile -t MAIN < <(read_list "$TARGET/aar-main.txt")
mapfile -t ALL < <(read_list "$TARGET/aar-test.txt")
manifest_pkg() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# Unpack one AAR into $AARS/NN-artifact-version (index: keeps Maven's order and avoids clashes such as
# android.arch.core:runtime vs android.arch.lifecycle:runtime, both runtime-1.1.1.aar). Its jars are
# extracted into $3 on every run (cheap; unzip keeps the entries' timestamps).
unpack() { # $1 = aar, $2 = index, $3 = class output directory
  local aar=$1 dir jar
  dir="$AARS/$(printf '%02d' "$2")-$(basename "$1" .aar)"
  if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qqo "$aar" -d "$dir"; touch "$dir/.stamp"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$3"; fi
  done
  echo "$dir"
}

app_pkg=$(manifest_pkg "$MANIFEST")
S_ARGS=(); A_ARGS=(); PKGS=()
for r in $RES_DIRS; do if [ -d "$r" ]; then S_ARGS+=(-S "$r"); fi; done
for a in $ASSET_DIRS; do if [ -d "$a" ]; then A_ARGS+=(-A "$a"); fi; done
IFS=':' read -r -a own <<< "$EXTRA_PACKAGES"
for p in "${own[@]}"; do if [ -n "$p" ] && [ "$p" != "$app_pkg" ]; then PKGS+=("$p"); fi; done

i=0
for aar in "${MAIN[@]}"; do
  i=$((i+1)); dir=$(unpack "$aar" "$i" "$CLASSES")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then S_ARGS+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then A_ARGS+=(-A "$dir/assets"); fi
  p=$(manifest_pkg "$dir/AndroidManifest.xml")
  if [ -n "$p" ] && [ "$p" != "$app_pkg" ] && [[ " ${PKGS[*]} " != *" $p "* ]]; then PKGS+=("$p"); fi
done
for aar in "${ALL[@]}"; do            # AARs of test scope only: test class path only
  if [[ " ${MAIN[*]} " == *" $aar "* ]]; then continue; fi
  i=$((i+1)); unpack "$aar" "$i" "$TEST_CLASSES" >/dev/null
done

# aapt runs only when an input changed, so R.java keeps its timestamp (no needless full recompile).
args_now=$(printf '%s\n' "$AAPT_FLAGS" "${S_ARGS[@]}" "${A_ARGS[@]}" "${PKGS[@]}")
if [ -f "$AP" ] && [ -f "$GEN/${app_pkg//.//}/R.java" ] && [ -f "$TARGET/aapt.args" ] \
   && [ "$args_now" == "$(cat "$TARGET/aapt.args")" ] \
   && [ -z "$(find "$MANIFEST" $RES_DIRS $ASSET_DIRS -newer "$AP" -print -quit 2>/dev/null)" ]; then
  echo "android-res.sh: resources up to date"
else
  rm -rf "$GEN"; mkdir -p "$GEN"
  X_ARGS=(); if [ ${#PKGS[@]} -gt 0 ]; then X_ARGS=(--extra-packages "$(IFS=':'; echo "${PKGS[*]}")"); fi
  # shellcheck disable=SC2086
  "$AAPT" package -f -m $AAPT_FLAGS -M "$MANIFEST" -I "$FRAMEWORK_RES" \
      "${S_ARGS[@]}" "${A_ARGS[@]}" "${X_ARGS[@]}" -J "$GEN" -F "$AP.tmp"
  mv -f "$AP.tmp" "$AP"
  echo "$args_now" > "$TARGET/aapt.args"
  echo "android-res.sh: aapt: $(( ${#S_ARGS[@]} / 2 )) res dirs, R for $app_pkg + ${#PKGS[@]} packages"
fi

# Robolectric 4.18.1 (org.robolectric.internal.DefaultManifestFactory) reads exactly these keys.
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(readlink -f "$MANIFEST")
android_resource_apk=$(readlink -f "$AP")
android_custom_package=$app_pkg
PROPS
