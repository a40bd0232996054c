#!/usr/bin/env python3
"""Adds the resources that the built sources name and that nothing defines yet.

usage: python3 build/gen-res.py [--fallback-layouts]   (from the project root, after one build has
unpacked the AARs into target/aars)

- Built sources: src/main/java less build/excluded-sources.txt (Ant patterns), plus stubs/.
- Defined already: every name in src/main/res and in the AARs' R.txt; those are never touched.
- A layout mapped by a data-binding mapper (DataBinderMapperImpl) is written from its binding class:
  the root view carries the tag "layout/NAME_0", each slot of mapBindings is a view of the class
  the binding casts it to, with the id the binding looks up or the tag "binding_N".
- Other names get their plainest form: strings from their names (with %s for format arguments),
  colours and dimensions from their names, ids, styles on the closest platform parent, small
  solid PNG shapes for drawables, empty menus, simple animations, styleables with the attributes
  the code indexes. Layouts inflated by hand are written by hand; --fallback-layouts gives each
  still missing one an empty FrameLayout and lists it.
"""
import fnmatch, glob, hashlib, os, re, struct, sys, zlib

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
SRC = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
PKG = 'net.garvalor.norlalia'


def ant_regex(p):
    p = p.strip().replace('$$', '$')  # Ant expands $$ to $ in the excludes file
    if p.endswith('/'):
        p += '**'
    out = ''
    i = 0
    while i < len(p):
        if p.startswith('**/', i):
            out += '(?:.*/)?'; i += 3
        elif p.startswith('**', i):
            out += '.*'; i += 2
        elif p[i] == '*':
            out += '[^/]*'; i += 1
        elif p[i] == '?':
            out += '[^/]'; i += 1
        else:
            out += re.escape(p[i]); i += 1
    return re.compile(out + '$')


def built_sources():
    pats = [ant_regex(l) for l in open(os.path.join(ROOT, 'build/excluded-sources.txt'))
            if l.strip() and not l.startswith('#')]
    files = []
    for dp, dn, fn in os.walk(SRC):
        for f in fn:
            if f.endswith(('.kt', '.java')):
                rel = os.path.relpath(os.path.join(dp, f), SRC)
                if not any(p.match(rel) for p in pats):
                    files.append(os.path.join(dp, f))
    for f in glob.glob(os.path.join(ROOT, 'stubs/**/*.*'), recursive=True):
        if f.endswith(('.kt', '.java')):
            files.append(f)
    return files


def defined():
    have = set()
    for f in glob.glob(os.path.join(ROOT, 'target/aars/*/R.txt')):
        for l in open(f):
            p = l.split()
            if len(p) >= 3:
                have.add((p[1], p[2]))
    for d in glob.glob(os.path.join(RES, '*')):
        t = os.path.basename(d).split('-')[0]
        for f in glob.glob(os.path.join(d, '*')):
            n = os.path.basename(f).split('.')[0]
            if t != 'values':
                have.add((t, n))
                if t == 'layout' or t == 'menu':
                    for i in re.findall(r'@\+id/(\w+)', open(f, errors='replace').read()):
                        have.add(('id', i))
                continue
            x = open(f, errors='replace').read()
            for tag, n in re.findall(r'<(string|color|dimen|style|bool|integer|plurals|attr|string-array|integer-array|array|declare-styleable|fraction)\s+name="([^"]+)"', x):
                t2 = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
                have.add((t2, n.replace('.', '_')))
            for t2, n in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', x):
                have.add((t2, n))
            for n in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', x):
                have.add((n[1], n[0]))
            for s, body in re.findall(r'<declare-styleable\s+name="(\w+)"\s*>(.*?)</declare-styleable>', x, re.S):
                for a in re.findall(r'<attr\s+name="([\w:]+)"', body):
                    have.add(('styleable', s + '_' + a.replace(':', '_')))
                    if ':' not in a:
                        have.add(('attr', a))
    return have


REF = re.compile(r'(?:\bnet\.garvalor\.norlalia\.|(?<![\w.]))R\.(\w+)\.(\w+)')


def words(name):
    w = re.sub(r'[_\W]+', ' ', name).strip()
    return (w[:1].upper() + w[1:]) if w else name


def format_args(text, pos):
    """Counts the arguments after R.string.x at pos inside its call: `getString(R.string.x, a, b)` gives 2."""
    i = pos
    depth = 0
    n = 0
    while i < len(text):
        c = text[i]
        if c in '([{':
            depth += 1
        elif c in ')]}':
            if depth == 0:
                return n
            depth -= 1
        elif c == ',' and depth == 0:
            n += 1
        elif c in ';\n' and depth == 0 and n == 0:
            return 0
        i += 1
    return n


def color_of(name):
    n = name.lower()
    m = re.search(r'mono(\d+)', n)
    if m:
        v = int(round(255 * (1 - min(int(m.group(1)), 100) / 100.0)))
        return '#FF%02X%02X%02X' % (v, v, v)
    table = [('transparent', '#00000000'), ('white', '#FFFFFFFF'), ('black', '#FF000000'),
             ('text_primary', '#FF212121'), ('text_secondary', '#FF757575'), ('disable', '#FFBDBDBD'),
             ('gray', '#FF9E9E9E'), ('grey', '#FF9E9E9E'), ('red', '#FFE53935'), ('error', '#FFE53935'),
             ('blue', '#FF1E88E5'), ('green', '#FF43A047'), ('yellow', '#FFFDD835'), ('orange', '#FFFB8C00'),
             ('pink', '#FFEC407A'), ('purple', '#FF8E24AA'), ('primary', '#FF3F51B5'), ('accent', '#FFFF4081'),
             ('background', '#FFFAFAFA'), ('bg', '#FFFAFAFA'), ('text', '#FF212121'), ('divider', '#FFE0E0E0'),
             ('border', '#FFE0E0E0'), ('line', '#FFE0E0E0'), ('shadow', '#33000000')]
    for k, v in table:
        if k in n:
            return v
    h = hashlib.md5(name.encode()).digest()
    return '#FF%02X%02X%02X' % (64 + h[0] % 160, 64 + h[1] % 160, 64 + h[2] % 160)


def dimen_of(name):
    m = re.findall(r'(\d+)', name)
    v = int(m[-1]) if m else 8
    unit = 'sp' if ('text' in name or 'font' in name) else 'dp'
    return '%d%s' % (v, unit)


def style_parent(name):
    n = name.lower()
    if 'animation' in n:
        return None
    if 'bottomsheet' in n or 'bottom_sheet' in n:
        return 'Theme.Design.Light.BottomSheetDialog'
    if 'dialog' in n:
        return 'Theme.AppCompat.Light.Dialog'
    if 'theme' in n:
        return 'Theme.AppCompat.Light.NoActionBar'
    if 'text' in n:
        return 'TextAppearance.AppCompat'
    if 'button' in n:
        return 'Widget.AppCompat.Button'
    return None


def png(path, name):
    """A 24x24 PNG of one solid shape (circle, or square for backgrounds) in a colour of its own."""
    h = hashlib.md5(name.encode()).digest()
    rgb = (40 + h[0] % 180, 40 + h[1] % 180, 40 + h[2] % 180)
    square = any(k in name for k in ('bg', 'background', 'frame', 'rect', 'square', 'tile', 'grid'))
    size = 24
    rows = b''
    for y in range(size):
        rows += b'\0'
        for x in range(size):
            inside = square or (x - 11.5) ** 2 + (y - 11.5) ** 2 <= 11.5 ** 2
            rows += bytes(rgb + ((255,) if inside else (0,)))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0)) \
        + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)


def xml_escape(s):
    return s.replace('&', '&amp;').replace('<', '&lt;').replace("'", "\\'").replace('"', '\\"')


def append_values(fname, entries):
    if not entries:
        return
    path = os.path.join(RES, 'values', fname)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if os.path.exists(path):
        x = open(path).read().rstrip()
        assert x.endswith('</resources>'), path
        x = x[:-len('</resources>')]
    else:
        x = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    x += ''.join('    %s\n' % e for e in entries) + '</resources>\n'
    open(path, 'w').write(x)


# ---------- data binding layouts ----------

def binding_layouts(srcs):
    """layout name -> binding class file, from the built mappers (the first mapper naming a layout wins)."""
    by_fq = {}
    for f in srcs:
        m = re.search(r'^package\s+([\w.]+);', open(f, errors='replace').read(), re.M) if f.endswith('.java') else None
        if m:
            by_fq[m.group(1) + '.' + os.path.splitext(os.path.basename(f))[0]] = f
    out = {}
    for f in sorted(srcs):
        if not f.endswith('DataBinderMapperImpl.java'):
            continue
        t = open(f, errors='replace').read()
        pkg = re.search(r'^package\s+([\w.]+);', t, re.M).group(1)
        imports = dict((x.split('.')[-1], x) for x in re.findall(r'^import\s+([\w.]+);', t, re.M))
        pairs = re.findall(r'"layout/(\w+?)_0"\.equals\(tag\)\)\s*\{(?:\s*//[^\n]*)*\s*return new ([\w.]+)\(', t)
        pairs += re.findall(r'!"layout/(\w+?)_0"\.equals\(tag\)\)\s*\{\s*throw[^;]*;\s*\}\s*return new ([\w.]+)\(', t)
        for lay, cls in pairs:
            fq = cls if '.' in cls else imports.get(cls, pkg + '.' + cls)
            if fq in by_fq:
                out.setdefault(lay, by_fq[fq])
            else:
                print('mapper %s: layout %s names %s, which is not built' % (os.path.basename(os.path.dirname(f)), lay, fq))
    return out


def parse_binding(path):
    t = open(path, errors='replace').read()
    count = re.search(r'(?:mapBindings|ViewDataBinding\.o)\([^,]+,[^,]+,\s*(\d+)', t)
    count = int(count.group(1)) if count else 1
    ids = {int(n): i for i, n in re.findall(r'\.put\((?:net\.garvalor\.norlalia\.)?R\.id\.(\w+),\s*(\d+)\)', t)}
    arrays = set(re.findall(r'Object\[\]\s+(\w+)', t)) or {'bindings'}
    types = {}
    cast = r'\(\s*([\w.$]+)\s*\)\s*(?:%s)\[(\d+)\]' % '|'.join(map(re.escape, arrays))
    casts = re.findall(cast, t) + [(ty, n) for ty, n in re.findall(r'\(\s*([\w.$]+)\s*\)\s*(?:ViewDataBinding\.)?mapBindings\([^;]*?\)\[(\d+)\]', t)]
    for ty, n in casts:
        n = int(n)
        # the most specific cast wins: a plain View cast says nothing about the class
        if n not in types or types[n].split('.')[-1] == 'View':
            types[n] = ty
    includes = {}
    arrays_by_name = dict(re.findall(r'(?:String|int)\[\]\s+(\w+)\s*=\s*(?:new \w+\[\]\s*)?(\{[^}]*\})', t))
    arg = r'\s*((?:new \w+\[\]\s*)?\{[^}]*\}|\w+)\s*'
    for m in re.finditer(r'setIncludes\(\s*(\d+),' + arg + ',' + arg + ',' + arg + r'\)', t):
        vals = [arrays_by_name.get(g, g) for g in m.groups()[1:]]
        names = re.findall(r'"(\w+)"', vals[0])
        slots = [int(x) for x in re.findall(r'\d+', vals[1])]
        lays = re.findall(r'R\.layout\.(\w+)', vals[2])
        for nm, sl, ly in zip(names, slots, lays):
            includes[sl] = (int(m.group(1)), ly)
    count = max([count] + [n + 1 for n in list(types) + list(ids) + list(includes)])
    imports = dict((x.split('.')[-1], x) for x in re.findall(r'^import\s+([\w.]+);', t, re.M))
    pkg = re.search(r'^package\s+([\w.]+);', t, re.M).group(1)

    def fq(ty):
        if ty in ('View',):
            return 'View'
        if '.' in ty:
            return ty
        if ty in imports:
            return imports[ty]
        if ty in ('TextView', 'ImageView', 'Button', 'EditText', 'ProgressBar', 'LinearLayout', 'FrameLayout',
                  'RelativeLayout', 'ScrollView', 'Space', 'CheckBox', 'Switch', 'SeekBar', 'ImageButton',
                  'RadioButton', 'RadioGroup', 'Toolbar', 'HorizontalScrollView', 'GridLayout', 'TableLayout',
                  'ViewFlipper', 'ToggleButton', 'NumberPicker', 'Spinner', 'WebView', 'VideoView'):
            return ty
        if os.path.exists(os.path.join(os.path.dirname(path), ty + '.java')):
            return pkg + '.' + ty
        return 'View'
    types = {k: fq(v) for k, v in types.items()}
    root = types.get(0) if 0 in types else None
    return count, ids, types, includes, root


def write_binding_layout(name, path):
    count, ids, types, includes, root = parse_binding(path)
    if not root or root == 'View':
        # the root is bound through the binding's super() call or not at all: any container will do
        root = 'FrameLayout'
    # an included layout is a child of the slot its setIncludes names; every other view of the
    # binding is a child of the root
    children = {}
    for n in range(1, count):
        children.setdefault(includes[n][0] if n in includes else 0, []).append(n)
    size = 'android:layout_width="match_parent" android:layout_height="wrap_content"'

    def element(n, depth):
        pad = '    ' * depth
        if n in includes:
            ident = ' android:id="@+id/%s"' % ids[n] if n in ids else ''
            return [pad + '<include layout="@layout/%s"%s %s />' % (includes[n][1], ident, size)]
        ty = types.get(n, 'View').replace('$', '.')
        if n in children and ty == 'View':
            ty = 'FrameLayout'
        attrs = ('android:id="@+id/%s" ' % ids[n] if n in ids else 'android:tag="binding_%d" ' % n) + size
        if n not in children:
            return [pad + '<%s %s />' % (ty, attrs)]
        out = [pad + '<%s %s>' % (ty, attrs)]
        for c in children[n]:
            out += element(c, depth + 1)
        return out + [pad + '</%s>' % ty]
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<%s xmlns:android="http://schemas.android.com/apk/res/android"' % root,
             '    android:layout_width="match_parent"',
             # screens fill their window; list items and views inside other layouts wrap their content
             '    android:layout_height="%s"' % ('match_parent' if name.startswith(('activity_', 'fragment_', 'dialog_', 'bottom_sheet_')) else 'wrap_content'),
             '    android:tag="layout/%s_0"' % name]
    if 0 in ids:
        lines.append('    android:id="@+id/%s"' % ids[0])
    if 'LinearLayout' in root:
        lines.append('    android:orientation="vertical"')
    lines[-1] += '>'
    for n in children.get(0, []):
        lines += element(n, 1)
    lines.append('</%s>' % root)
    os.makedirs(os.path.join(RES, 'layout'), exist_ok=True)
    open(os.path.join(RES, 'layout', name + '.xml'), 'w').write('\n'.join(lines) + '\n')


def main():
    fallback = '--fallback-layouts' in sys.argv
    srcs = built_sources()
    have = defined()
    refs = {}
    for f in srcs:
        t = open(f, errors='replace').read()
        for m in REF.finditer(t):
            typ, name = m.group(1), m.group(2)
            if typ == 'styleable':
                refs.setdefault((typ, name), 0)
            elif typ == 'string':
                refs[(typ, name)] = max(refs.get((typ, name), 0), format_args(t, m.end()))
            else:
                refs.setdefault((typ, name), 0)
    for f in glob.glob(os.path.join(RES, '*', '*.xml')):
        for typ, name in re.findall(r'"@(string|color|dimen|drawable|style|layout|array|mipmap|anim|font)/(\w+)"', open(f, errors='replace').read()):
            refs.setdefault((typ, name), 0)
    added = []
    # binding layouts first: they also define ids
    for lay, cls in sorted(binding_layouts(srcs).items()):
        if ('layout', lay) not in have:
            write_binding_layout(lay, cls)
            have.add(('layout', lay))
            added.append('layout/' + lay + ' (binding)')
            for i in re.findall(r'@\+id/(\w+)', open(os.path.join(RES, 'layout', lay + '.xml')).read()):
                have.add(('id', i))
    # styleables: X and X_attr
    styleables = {}
    for (typ, name) in list(refs):
        if typ != 'styleable':
            continue
        base = [k for (t2, k) in refs if t2 == 'styleable' and name.startswith(k + '_')]
        if base:
            styleables.setdefault(max(base, key=len), set()).add(name[len(max(base, key=len)) + 1:])
        else:
            styleables.setdefault(name, set())
    values = {}
    for (typ, name), nargs in sorted(refs.items()):
        if (typ, name) in have or typ == 'styleable':
            continue
        if typ == 'string':
            txt = xml_escape(words(name))
            if nargs:
                txt += ' ' + ' '.join('%%%d$s' % (i + 1) for i in range(nargs))
            values.setdefault('strings.xml', []).append('<string name="%s">%s</string>' % (name, txt))
        elif typ == 'color':
            values.setdefault('colors.xml', []).append('<color name="%s">%s</color>' % (name, color_of(name)))
        elif typ == 'dimen':
            values.setdefault('dimens.xml', []).append('<dimen name="%s">%s</dimen>' % (name, dimen_of(name)))
        elif typ == 'id':
            values.setdefault('ids.xml', []).append('<item type="id" name="%s" />' % name)
        elif typ == 'style':
            p = style_parent(name)
            values.setdefault('styles.xml', []).append('<style name="%s"%s />' % (name.replace('_', '.') if '_' in name and name.split('_')[0] in ('Theme', 'Widget', 'TextAppearance') else name, ' parent="%s"' % p if p else ''))
        elif typ == 'bool':
            values.setdefault('bools.xml', []).append('<bool name="%s">false</bool>' % name)
        elif typ == 'integer':
            values.setdefault('integers.xml', []).append('<integer name="%s">0</integer>' % name)
        elif typ == 'array':
            values.setdefault('arrays.xml', []).append('<string-array name="%s"><item>%s</item></string-array>' % (name, xml_escape(words(name))))
        elif typ == 'attr':
            values.setdefault('attrs.xml', []).append('<attr name="%s" format="reference|boolean|integer|dimension|color|string" />' % name)
        elif typ in ('drawable', 'mipmap'):
            os.makedirs(os.path.join(RES, typ), exist_ok=True)
            png(os.path.join(RES, typ, name + '.png'), name)
        elif typ == 'menu':
            os.makedirs(os.path.join(RES, 'menu'), exist_ok=True)
            open(os.path.join(RES, 'menu', name + '.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<menu xmlns:android="http://schemas.android.com/apk/res/android" />\n')
        elif typ == 'anim':
            os.makedirs(os.path.join(RES, 'anim'), exist_ok=True)
            frm, to = ('0.0', '1.0') if ('in' in name or 'enter' in name or 'show' in name) else ('1.0', '0.0')
            open(os.path.join(RES, 'anim', name + '.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="200" android:fromAlpha="%s" android:toAlpha="%s" />\n' % (frm, to))
        elif typ == 'font':
            fonts = sorted(glob.glob('/usr/share/fonts/truetype/**/*.ttf', recursive=True))
            if fonts:
                os.makedirs(os.path.join(RES, 'font'), exist_ok=True)
                open(os.path.join(RES, 'font', name + '.ttf'), 'wb').write(open(fonts[0], 'rb').read())
        elif typ == 'raw':
            # a tenth of a second of silence (8 kHz, 8-bit mono WAV): a placeholder sound or clip
            os.makedirs(os.path.join(RES, 'raw'), exist_ok=True)
            data = b'\x80' * 800
            open(os.path.join(RES, 'raw', name + '.wav'), 'wb').write(
                b'RIFF' + struct.pack('<I', 36 + len(data)) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, 8000, 8000, 1, 8)
                + b'data' + struct.pack('<I', len(data)) + data)
        elif typ == 'layout':
            if fallback:
                os.makedirs(os.path.join(RES, 'layout'), exist_ok=True)
                open(os.path.join(RES, 'layout', name + '.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android" android:layout_width="match_parent" android:layout_height="match_parent" />\n')
            else:
                print('MISSING layout (write by hand):', name)
                continue
        else:
            print('not handled:', typ, name)
            continue
        added.append(typ + '/' + name)
    for s, attrs in sorted(styleables.items()):
        missing = [a for a in sorted(attrs) if ('styleable', s + '_' + a) not in have]
        if ('styleable', s) in have and not missing:
            continue
        if ('styleable', s) in have:
            print('styleable %s lacks %s: add by hand' % (s, missing))
            continue
        if not attrs:
            attrs = {s[:1].lower() + s[1:] + 'Value'}
        body = ''.join('<attr name="%s" format="reference|boolean|integer|float|dimension|color|string" />' % a
                       if ('attr', a) not in have else '<attr name="%s" />' % a for a in sorted(attrs))
        values.setdefault('attrs.xml', []).append('<declare-styleable name="%s">%s</declare-styleable>' % (s, body))
        for a in attrs:
            have.add(('attr', a))
        added.append('styleable/' + s)
    for fname, entries in values.items():
        append_values(fname, entries)
    print('added %d resources' % len(added))
    for a in added:
        print('  ' + a)


main()
