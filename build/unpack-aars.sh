#!/bin/bash
# unpack-aars.sh AAR_DIR WORK_DIR CLASSES_DIR [SKIP_DIR]
# Unpacks each AAR of AAR_DIR into WORK_DIR/<name>/ and its classes.jar + libs/*.jar into CLASSES_DIR,
# leaving out AARs that also lie in SKIP_DIR (test scope: those already unpacked for main).
set -euo pipefail
src=$1; work=$2; classes=$3; skip=${4:-}
mkdir -p "$work" "$classes"
shopt -s nullglob
for f in "$src"/*.aar; do
  [ -n "$skip" ] && [ -f "$skip/$(basename "$f")" ] && continue
  d=$work/$(basename "$f" .aar)
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qqo "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]; fi
    done
    touch "$d/.done"
  fi
done
