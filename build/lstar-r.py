#!/usr/bin/env python3
"""lstar-r.py TARGETDIR: put android:lStar back into the generated R classes.
Debian's framework-res.apk (API 29) has no android:lStar (API 31), so aapt.sh leaves it out of the
AARs' resources; the AARs' compiled code still reads R.styleable.X_android_lStar (ColorStateListItem
above all), and Robolectric's SDK 35 framework does define the attribute. For each styleable that an
AAR's R.txt lists with android_lStar, this inserts the attribute's id into the array, in id order, and
renumbers the indexes after it."""
import glob, os, re, sys
T = sys.argv[1]
LSTAR = 0x0101063e
names = set()
for rtxt in glob.glob(os.path.join(T, 'aars', '*', 'R.txt')):
    names.update(re.findall(r'^int styleable (\w+)_android_lStar ', open(rtxt).read(), re.M))
for rj in glob.glob(os.path.join(T, 'generated-sources', 'r', '**', 'R.java'), recursive=True):
    src = open(rj).read(); orig = src
    for n in names:
        m = re.search(r'public static final int\[\] %s=\{([^}]*)\};' % n, src)
        if not m or ' %s_android_lStar=' % n in src:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
        pos = sum(1 for i in ids if i < LSTAR)
        ids.insert(pos, LSTAR)
        src = src[:m.start(1)] + ' ' + ', '.join('0x%08x' % i for i in ids) + ' ' + src[m.end(1):]
        src = re.sub(r'(public static final int %s_\w+=)(\d+);' % n,
                     lambda k: k.group(1) + str(int(k.group(2)) + (1 if int(k.group(2)) >= pos else 0)) + ';', src)
        src = src.replace('public static final int[] %s={' % n,
                          'public static final int %s_android_lStar=%d;\n    public static final int[] %s={' % (n, pos, n), 1)
    if src != orig:
        open(rj, 'w').write(src)
