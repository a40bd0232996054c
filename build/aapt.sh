#!/bin/bash
# Generates R.java (app + every AAR package that has resources) and a compiled resources apk with Debian's aapt2.
# usage: aapt.sh BASEDIR TARGETDIR
set -euo pipefail
BASE=$1; T=$2
OUT=$T/generated-sources/r; FLAT=$T/res-compiled
mkdir -p "$OUT" "$FLAT"
FW=/usr/share/android-framework-res/framework-res.apk   # Debian's android-framework-res
R=(); pkgs=()
# Debian's aapt2 (2.19) predates the <macro> resource type (material 1.7+): inline each @macro/NAME and drop the <macro> elements
inline_macros() {
  local res=$1
  grep -rlq '<macro ' "$res" || return 0
  perl -0777 -e '
    my %m; my @files = @ARGV;
    for my $f (@files) { open my $h, "<", $f or die; local $/; my $t = <$h>;
      while ($t =~ m{<macro name="([^"]+)">([^<]*)</macro>}g) { $m{$1} = $2 } }
    for my $f (@files) { open my $h, "<", $f or die; local $/; my $t = <$h>; close $h; my $o = $t;
      $t =~ s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
      for (1..3) { $t =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : die "unknown macro $1 in $f"}ge }
      if ($t ne $o) { open my $w, ">", $f or die; print $w $t } }
  ' $(grep -rl -e '<macro ' -e '@macro/' "$res")
}
for d in "$T"/aars/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ ! -f "$d/.macros-inlined" ]; then
    inline_macros "$d/res"
    # Debian's framework-res.apk is API 29: leave out the API 31+ variants and the android:lStar attribute (API 31)
    find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9]+\(-.*\)?' -exec rm -rf {} +
    { grep -rl 'android:lStar' "$d/res" || true; } | xargs -r sed -i -e 's/ android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"/d'
    touch "$d/.macros-inlined"
  fi
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ]; then
    if [ ! -f "$FLAT/$n.zip" ] || [ "$d/.done" -nt "$FLAT/$n.zip" ]; then
      rm -f "$FLAT/$n.zip.tmp"; aapt2 compile --dir "$d/res" -o "$FLAT/$n.zip.tmp"; mv "$FLAT/$n.zip.tmp" "$FLAT/$n.zip"
    fi
    R+=(-R "$FLAT/$n.zip")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
rm -f "$FLAT/app.zip"
aapt2 compile --dir "$BASE/src/main/res" -o "$FLAT/app.zip"
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$OUT"; mkdir -p "$OUT"
aapt2 link -I "$FW" --manifest "$BASE/src/main/AndroidManifest.xml" \
  "${R[@]}" -R "$FLAT/app.zip" --auto-add-overlay --no-version-vectors \
  --stable-ids "$BASE/build/stable-ids.txt" $([ -d "$BASE/src/main/assets" ] && echo -A "$BASE/src/main/assets") \
  --java "$OUT" ${extra:+--extra-packages "$extra"} -o "$T/resources.ap_"
python3 "$BASE/build/lstar-r.py" "$T"
