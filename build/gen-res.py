#!/usr/bin/env python3
"""Adds the resources that the built sources name and that nothing defines yet.

usage: python3 build/gen-res.py [--fallback-layouts] [--rewrite [--force LAYOUT...] [LAYOUT...]]   (from the project root,
after one build has unpacked the AARs into target/aars)

- Built sources: src/main/java less build/excluded-sources.txt (Ant patterns), plus stubs/.
- Defined already: every name in src/main/res and in the AARs' R.txt; those are never touched.
- A layout mapped by a data-binding mapper (DataBinderMapperImpl) is written from its binding class:
  the root view carries the tag "layout/NAME_0", each slot of mapBindings is a view of the class
  the binding casts it to, with the id the binding looks up or the tag "binding_N"; the rules above
  MARK place and size them. Each carries MARK's comment; --rewrite writes again each layout that
  carries it or that equals this script's earlier output (all, or the LAYOUTs named), never one
  written by hand unless it is named with --force.
- Other names get their plainest form: strings from their names (with one %N$s for each format
  argument of the fewest that a formatting caller passes; each run mends the strings it made),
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


FORMATTERS = ('getString', 'stringResource', 'getFormattedString', 'formatString', 'format')


def call_args(text, open_paren):
    """The top-level arguments of the call whose '(' is at open_paren, and the index after its ')'."""
    args, depth, cur, i = [], 0, '', open_paren + 1
    quote = None
    while i < len(text):
        c = text[i]
        if quote:
            if c == '\\':
                cur += text[i:i + 2]; i += 2; continue
            if c == quote:
                quote = None
        elif c in '"\'':
            quote = c
        elif c in '([{':
            depth += 1
        elif c in ')]}':
            if depth == 0:
                args.append(cur)
                return [a.strip() for a in args if a.strip()], i + 1
            depth -= 1
        elif c == ',' and depth == 0:
            args.append(cur); cur = ''; i += 1; continue
        cur += c
        i += 1
    return [], i


def enclosing_call(text, pos):
    """(name, index of its '(') of the call whose arguments hold pos, or (None, -1)."""
    depth, i = 0, pos - 1
    while i >= 0:
        c = text[i]
        if c in ')]}':
            depth += 1
        elif c in '([{':
            if depth == 0:
                if c != '(':
                    return None, -1
                m = re.search(r'(\w+)\s*$', text[:i])
                return (m.group(1) if m else None), i
            depth -= 1
        elif c in ';' and depth == 0:
            return None, -1
        i -= 1
    return None, -1


def format_args(text, start, end):
    """The format arguments that a caller passes with R.string.x (at start..end): those of a
    formatting call (getString(R.string.x, a, b), stringResource(...), String.format(getString(R.string.x), a)
    or getString(R.string.x).format(a)) give 2 or 1; any other use (a button's title, an id handed on) 0."""
    name, op = enclosing_call(text, start)
    if name not in FORMATTERS:
        return 0
    args, after = call_args(text, op)
    n = max(len(args) - 1, 0)
    if n == 0 and name == 'getString':
        outer, oop = enclosing_call(text, op)
        if outer == 'format':
            n = max(len(call_args(text, oop)[0]) - 1, 0)
        else:
            m = re.match(r'\s*\.format\(', text[after:])
            if m:
                n = len(call_args(text, after + m.end() - 1)[0])
    return n


def color_of(name):
    n = name.lower()
    m = re.search(r'mono(\d+)', n)
    if m:
        v = int(round(255 * (1 - min(int(m.group(1)), 100) / 100.0)))
        return '#FF%02X%02X%02X' % (v, v, v)
    table = [('deselected', '#FFBDBDBD'), ('unselected', '#FFBDBDBD'), ('selected', '#FF3F51B5'), ('transparent', '#00000000'), ('white', '#FFFFFFFF'), ('black', '#FF000000'),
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


def old_binding_layout(name, path):
    """The text this script wrote before its layout rules: a layout that equals it is a generated one."""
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
             '    android:layout_height="%s"' % ('match_parent' if name.startswith(('activity_', 'fragment_')) else 'wrap_content'),
             '    android:tag="layout/%s_0"' % name]
    if 0 in ids:
        lines.append('    android:id="@+id/%s"' % ids[0])
    if 'LinearLayout' in root:
        lines.append('    android:orientation="vertical"')
    lines[-1] += '>'
    for n in children.get(0, []):
        lines += element(n, 1)
    lines.append('</%s>' % root)
    return '\n'.join(lines) + '\n'



# ---------- how a generated layout places its views ----------
# The binding class gives each view's class, id and order, not where it sits. The layout puts
# them so that a person can see and use each one, by these rules:
# - views follow in reading order in vertical LinearLayouts; a root that is another ViewGroup holds
#   one such LinearLayout; a toolbar or app bar comes first, a footer or bottom bar last;
# - a container named for an item (home_container, canvas_view_container) holds the views named
#   for that item that follow it (home_image_view), a card, app bar, toolbar, scroll or refresh
#   layout the views that follow it as such a part would;
# - the screen's main content (canvas, pager, list, web or compose view, fragment container) takes
#   the height left; a screen with none scrolls; the views that draw on a canvas stack with it;
# - buttons and icons side by side (each with its label) form rows of equal cells, so a bottom bar's
#   items, a menu's or a tool bar's buttons sit next to each other;
# - each view gets a size that shows: icons 48dp, views that don't measure themselves 48dp high,
#   dividers 1dp, badges 8dp; an image that the code doesn't fill gets a placeholder, a text or
#   button that the code doesn't set gets the words of its id, an edit text its hint.
MARK = '<!-- gen-res: written from %s by build/gen-res.py, whose rewrite option writes it again -->'
KINDS = [('main', ('RecyclerView', 'ViewPager', 'ViewPager2', 'WebView', 'ListView', 'GridView', 'PhotoView')),
         ('scroll', ('ScrollView', 'NestedScrollView')), ('refresh', ('SwipeRefreshLayout',)),
         ('compose', ('ComposeView',)), ('edit', ('EditText', 'AppCompatEditText', 'TextInputEditText')),
         ('image', ('ImageView', 'AppCompatImageView', 'ImageButton', 'AppCompatImageButton', 'LottieAnimationView')),
         ('text', ('TextView', 'AppCompatTextView', 'Button', 'AppCompatButton', 'MaterialButton', 'CheckBox', 'Switch',
                   'SwitchCompat', 'SwitchMaterial', 'RadioButton', 'ToggleButton', 'CheckedTextView')),
         ('widget', ('SeekBar', 'AppCompatSeekBar', 'ProgressBar', 'Spinner', 'RatingBar', 'TabLayout', 'NumberPicker',
                     'MediaView', 'AdView')),
         ('space', ('Space', 'Guideline', 'Barrier')), ('view', ('View', 'SurfaceView', 'TextureView'))]
BAR_ITEM = re.compile(r'back|close|nav|title|save|setting|menu|share|profile_container|toolbar_container|done|others')
LARGE = re.compile(r'^image_view\d?$|thumbnail|photo|header_image|main_image|picture|tutorial_image|media')
SURFACE = re.compile(r'layer_container|onion_skin|selection_image|change_color_map|background_image|^back_image')
CLASSES = {}


def class_index(srcs):
    """simple class name -> (superclass simple name, whether its file measures views itself)"""
    for f in srcs:
        t = open(f, errors='replace').read()
        measures = 'onMeasure' in t
        lay = re.search(r'R\.layout\.(\w+)', t)
        if lay:
            INFLATES.setdefault(os.path.splitext(os.path.basename(f))[0], lay.group(1))
        for c, s in re.findall(r'\bclass\s+(\w+)[^{;]*?(?:\)\s*|\s):\s*([\w.]+)\s*\(', t) + \
                re.findall(r'\bclass\s+(\w+)(?:<[^>]*>)?\s+extends\s+([\w.]+)', t):
            CLASSES.setdefault(c, (s.split('.')[-1], measures))


def kind(ty):
    name, measures = ty.split('.')[-1], False
    for _ in range(12):
        for k, names in KINDS:
            if name in names:
                return 'widget' if k == 'view' and measures else k
        if name.endswith(('Layout', 'Group', 'CardView', 'Toolbar', 'AdView', 'DrawerLayout')) or name == 'ViewGroup':
            return 'group'
        if name not in CLASSES:
            return 'view'
        name, m = CLASSES[name]
        measures = measures or m
    return 'view'


def camel(i):
    return re.sub(r'_(\w)', lambda m: m.group(1).upper(), i)


def stem(i):
    return re.sub(r'(_text_input_layout|_view_container|_container_view|_container|_button_view|_button|_text_view|'
                  r'_image_view|_text|_view|_layout)$', '', i)


def label(i):
    """The words a view's id gives it: save_button_text_view is "Save"."""
    s = i
    while stem(s) not in (s, ''):
        s = stem(s)
    return words(s)


def code_sets(i, what):
    """Whether built code sets the text (or image) of the view with id i, by its binding field or id."""
    pat = {'text': r'(\.text\s*=|\.setText\(|\.hint\s*=)', 'image': r'(\.setImage\w*\(|\.load\w*\(|\.image\w*\s*=|\.setBackground\w*\(|\.background\w*\s*=)'}[what]
    r = re.compile(r'(\b%s\b|R\.id\.%s\b)[^;\n]{0,60}?%s' % (camel(i), i, pat))
    for name in (camel(i), 'R.id.' + i):
        at = SOURCES[0].find(name)
        while at >= 0:
            if r.match(SOURCES[0], max(at - 1, 0), at + 200) or r.match(SOURCES[0], at, at + 200):
                return True
            at = SOURCES[0].find(name, at + 1)
    return False


SOURCES = ['']
INFLATES, BINDINGS, HEIGHTS = {}, {}, {}
TEXT_ATTRS = {}


class Node:
    def __init__(self, n=None, ty='LinearLayout', ident=None, include=None, synthetic=None):
        self.n, self.ty, self.id, self.include, self.synthetic = n, ty, ident, include, synthetic
        self.kind = 'group' if synthetic else ('include' if include else kind(ty))
        self.kids, self.horizontal, self.attrs, self.name = [], False, {}, ''

    def cell_head(self):
        i = self.id or ''
        if self.kind == 'image' and not LARGE.search(i) and self.id:
            return True
        return self.kind in ('view', 'text', 'widget') and (self.ty.endswith(('ButtonView', 'Button')) or 'button' in i) \
            and 'text_view' not in i

    def item_container(self):
        return self.kind == 'group' and not self.synthetic and 0 < len(self.kids) <= 3 and \
            any(k.kind == 'image' or k.cell_head() for k in self.kids) and \
            not any(k.kind in ('edit', 'main', 'widget', 'group') for k in self.kids)


def build_tree(name, count, ids, types, includes, root):
    nodes = {}
    for n in range(1, count):
        ty = types.get(n, 'View').replace('$', '.')
        i = ids.get(n)
        if n in includes:
            nodes[n] = Node(n, include=includes[n][1], ident=i)
            continue
        if ty == 'View' and i:
            # a view the binding doesn't cast takes the class its id names
            ty = ('View' if re.search(r'space|anchor|background|border|divider|shadow|clickable|touch|barrier', i) else
                  'ScrollView' if 'scroll' in i else
                  'LinearLayout' if re.search(r'container|_layout$|toolbar|tool_bar', i) else
                  'ImageView' if 'image' in i else 'TextView' if re.search(r'text|label|title|button', i) else 'View')
        nodes[n] = Node(n, ty, i)
    parent = {n: (includes[n][0] if n in includes else 0) for n in nodes}
    order = sorted(nodes)
    bottoms = {n for n in order if is_bottom(nodes[n])}
    for c in order:
        node, i = nodes[c], nodes[c].id or ''
        if node.kind not in ('group', 'scroll', 'refresh') or c in includes or not plain_group(node.ty):
            # a custom ViewGroup places the views it makes itself
            continue
        later = [j for j in order if j > c and parent[j] == parent[c] and j not in bottoms]
        if node.ty.endswith('CardView'):
            held = later
        elif node.ty.endswith('Toolbar') or re.search(r'toolbar$|tool_bar$', i):
            held = []
            for j in later:
                if not BAR_ITEM.search(nodes[j].id or ''):
                    break
                held.append(j)
        elif node.kind == 'scroll':
            held = later
        elif node.kind == 'refresh':
            held = [j for j in later if nodes[j].kind == 'main'][:1]
        elif i.endswith(('_container', '_container_view', '_text_input_layout')) and stem(i):
            s = stem(i)
            held = [j for j in order if j > c and nodes[j].id and (nodes[j].id == s or nodes[j].id.startswith(s + '_'))]
        else:
            held = []
        for j in held:
            parent[j] = c
        for j in order:
            # a badge sits in the item container of the view before it
            if j > c and (nodes[j].id or '').startswith('badge') and parent.get(j - 1) == c:
                parent[j] = c
    for n in order:
        nodes[parent[n]].kids.append(nodes[n]) if parent[n] in nodes else None
    top = Node(0, root)
    top.kids = [nodes[n] for n in order if parent[n] == 0 or parent[n] not in nodes]
    screen = name.startswith(('activity_', 'fragment_'))
    arrange(top, screen)
    return top


def plain_group(ty):
    return ty.split('.')[-1] in ('LinearLayout', 'FrameLayout', 'RelativeLayout', 'ConstraintLayout', 'CardView',
                                 'MaterialCardView', 'Toolbar', 'AppBarLayout', 'CoordinatorLayout', 'ScrollView',
                                 'NestedScrollView', 'SwipeRefreshLayout', 'CollapsingToolbarLayout', 'TextInputLayout')


def is_bottom(node):
    i, t = node.id or '', node.ty
    return 'bottom_navigation' in i or t.endswith(('FooterAdsView', 'BottomNavigationView')) or \
        (i == 'ads_view' and t.endswith('AdView'))


def is_top(node):
    i = node.id or ''
    return node.ty.endswith(('Toolbar', 'AppBarLayout')) or i in ('toolbar', 'tool_bar', 'app_bar_layout')


def main_rank(node):
    i = node.id or ''
    if node.synthetic == 'stack' or re.search(r'canvas_(view|container)', i):
        return 6
    if node.kind == 'main':
        return 5 if 'pager' in i or 'Pager' in node.ty else 4
    if node.kind in ('scroll', 'refresh', 'compose'):
        return 3 if node.kind != 'compose' or i == 'compose_view' else 0
    if 'fragment_container' in i and node.kind == 'group':
        return 2
    return 0


def arrange(node, bounded):
    """Orders, groups and sizes node's children; bounded: node's height is fixed (a screen part)."""
    kids = node.kids
    if node.n == 0 or node.kind in ('scroll',):
        kids = [k for k in kids if is_top(k)] + [k for k in kids if not is_top(k) and not is_bottom(k)] + \
            [k for k in kids if is_bottom(k)]
    # the views that draw on a canvas stack with it
    canvas = [k for k in kids if re.search(r'canvas_view', k.id or '')]
    c = kids.index(canvas[0]) if canvas and node.synthetic != 'stack' else 0
    s = c
    while s > 0 and SURFACE.search(kids[s - 1].id or ''):
        s -= 1
    if s < c:
        stack = Node(synthetic='stack', ty='FrameLayout')
        # the canvas's preview floats over it, in a corner
        overlays = [k for k in kids if re.search(r'draw_preview_view', k.id or '')]
        stack.kids = kids[s:c + 1] + overlays
        kids = [k for k in kids[:s] + [stack] + kids[c + 1:] if k not in overlays]
    # buttons and icons side by side, each with its labels, form rows of equal cells
    cells, out, i = [], [], 0
    while i < len(kids):
        k = kids[i]
        if node.horizontal or not (k.cell_head() or k.item_container()):
            out.append(k); i += 1; continue
        cell = [k]
        i += 1
        s = stem(k.id or '')
        while i < len(kids) and ((kids[i].kind == 'text' and not kids[i].cell_head() and
                                  (not kids[i].id or not s or kids[i].id.startswith(s.split('_')[0])))
                                 or 'premium' in (kids[i].id or '')):
            cell.append(kids[i]); i += 1
        out.append(cell)
    kids, run = [], []
    for k in out + [None]:
        if isinstance(k, list):
            run.append(k); continue
        if len(run) >= 2:
            for r in range(0, len(run), 5):
                row = Node(synthetic='row')
                row.horizontal = True
                for cell in run[r:r + 5]:
                    if len(cell) == 1:
                        row.kids.append(cell[0])
                    else:
                        box = Node(synthetic='cell')
                        box.kids = cell
                        row.kids.append(box)
                kids.append(row)
        else:
            kids += [x for cell in run for x in cell]
        run = []
        if k is not None:
            kids.append(k)
    mains = sorted([k for k in kids if main_rank(k)], key=main_rank, reverse=True)
    if node.n == 0 and not bounded and not mains and len(kids) >= 2 and not node.horizontal and \
            (kids[0].kind == 'image' and not LARGE.search(kids[0].id or '') or
             kids[-1].kind == 'image' and all(k.kind == 'text' for k in kids[:-1])):
        # a list row or small view: its leading picture (or trailing icon) beside its other views
        node.horizontal = True
        lead = 0 if kids[0].kind == 'image' else len(kids) - 1
        column = Node(synthetic='column')
        column.kids = [k for n, k in enumerate(kids) if n != lead]
        kids = [kids[0], column] if lead == 0 else [column, kids[-1]]
    if bounded and node.n == 0 and not mains and not node.horizontal:
        # a screen with no main content scrolls between its bars
        mid = [k for k in kids if not is_top(k) and not is_bottom(k)]
        if mid:
            scroll = Node(synthetic='scroll', ty='ScrollView')
            inner = Node(synthetic='column')
            inner.kids = mid
            inner.attrs = {'layout_width': 'match_parent', 'layout_height': 'wrap_content'}
            scroll.kids = [inner]
            at = kids.index(mid[0])
            kids = [k for k in kids if k not in mid]
            kids.insert(at, scroll)
            mains = [scroll]
            arrange(inner, False)
    node.kids = kids
    for k in kids:
        if node.horizontal and node.synthetic != 'row' and k.kind != 'text' and k.synthetic != 'column':
            k.attrs = {'layout_width': 'wrap_content', 'layout_height': 'wrap_content', 'layout_gravity': 'center_vertical'}
        elif node.horizontal:
            k.attrs = {'layout_width': '0dp', 'layout_weight': '1', 'layout_height': 'wrap_content'}
            if node.synthetic == 'row' or k.kind == 'text':
                k.attrs['layout_gravity'] = 'center_vertical'
        else:
            k.attrs = {'layout_width': 'match_parent', 'layout_height': 'wrap_content'}
        if mains and k is mains[0] and bounded:
            k.attrs.update(layout_height='0dp', layout_weight='1')
        elif main_rank(k) and k.synthetic != 'scroll' and not node.horizontal:
            k.attrs['layout_height'] = '160dp'
        size(k, node)
        if k.synthetic == 'cell' or k.item_container() or k.synthetic == 'row':
            k.horizontal = k.synthetic == 'row' or (k.ty.endswith('Toolbar'))
        if k.ty.endswith('Toolbar') or re.search(r'toolbar$|tool_bar$', k.id or ''):
            k.horizontal = True
        if k.kids and k.synthetic != 'scroll':
            arrange(k, bounded and k.attrs.get('layout_weight') == '1' and not node.horizontal)
    if node.synthetic == 'stack':
        for k in kids:
            fill(k)
            if re.search(r'draw_preview_view', k.id or ''):
                k.attrs = {'layout_width': '120dp', 'layout_height': '120dp', 'layout_gravity': 'top|end'}
    if node.horizontal and node.synthetic != 'row' and len(kids) > 1 and not any(k.attrs.get('layout_weight') for k in kids):
        # a bar without a title: its first view takes the room, so the others sit at its end
        kids[0].attrs.update(layout_width='0dp', layout_weight='1')
        if kids[0].kind == 'image':
            kids[0].attrs['scaleType'] = 'fitStart'
    if bounded and mains and mains[0].attrs.get('layout_weight') == '1':
        at = kids.index(mains[0])
        for part in ([k for k in kids[:at] if not is_top(k) and not k.ty.endswith('TabLayout')],
                     [k for k in kids[at + 1:] if not is_bottom(k)]):
            if sum(map(height, part)) > 200:
                # too much beside the main content: it scrolls in a panel (the main keeps 3/5 or 3/7)
                panel, inner = Node(synthetic='scroll', ty='ScrollView'), Node(synthetic='column')
                panel.kids, inner.kids = [inner], part
                panel.attrs = {'layout_width': 'match_parent', 'layout_height': '0dp', 'layout_weight': '2'}
                inner.attrs = {'layout_width': 'match_parent', 'layout_height': 'wrap_content'}
                mains[0].attrs['layout_weight'] = '3'
                where = node.kids.index(part[0])
                node.kids = [k for k in node.kids if k not in part]
                node.kids.insert(where, panel)


def height(k):
    """About how many dp k takes in a column."""
    h = k.attrs.get('layout_height', '')
    if h.endswith('dp') and h != '0dp':
        return int(h[:-2])
    if k.kids:
        return (max if k.horizontal else sum)(map(height, k.kids))
    inflated = INFLATES.get(k.ty.split('.')[-1])
    if k.kind == 'group' and inflated in BINDINGS and inflated not in HEIGHTS:
        # a custom view is as high as the layout it inflates
        HEIGHTS[inflated] = 0
        b = parse_binding(BINDINGS[inflated])
        HEIGHTS[inflated] = height(build_tree(inflated, *b[:3], b[3], b[4] or 'LinearLayout'))
    return HEIGHTS.get(inflated) or {'text': 20, 'edit': 48, 'widget': 48, 'compose': 48}.get(k.kind, 0)


def fill(k):
    """A view stacked on a canvas fills it, as does each view it holds."""
    k.attrs = {'layout_width': 'match_parent', 'layout_height': 'match_parent'}
    for c in k.kids:
        fill(c)


def size(k, parent):
    i, a = k.id or '', k.attrs
    in_row = parent.horizontal
    if k.kind == 'image':
        big = LARGE.search(i) and not in_row
        if big:
            a['layout_height'] = '160dp'
        else:
            a['layout_height'] = '48dp'
            if not in_row or a['layout_width'] == 'wrap_content':
                a['layout_width'] = '48dp'
        if i and not code_sets(i, 'image'):
            a['src'] = '@drawable/placeholder_icon'
            h = hashlib.md5(i.encode()).digest()
            a['tint'] = '#FF%02X%02X%02X' % (40 + h[0] % 150, 40 + h[1] % 150, 40 + h[2] % 150)
        a['scaleType'] = 'fitCenter'
    elif k.kind == 'view':
        if re.search(r'divider|border|separator|line_view', i):
            a['layout_height'] = '1dp'
            a['background'] = '#FFE0E0E0'
        elif i.startswith('badge'):
            a.update(layout_width='8dp', layout_height='8dp', background='#FFE53935')
        elif k.ty.split('.')[-1] == 'View' and (not i or re.search(r'space|anchor|prevent|block|background|shadow|compose', i)):
            # a plain View would take all the room that wrap_content offers it; as a row's only
            # view (a colour swatch) it is a row high
            a['layout_height'] = '48dp' if parent.n == 0 and len(parent.kids) == 1 and not i else '0dp'
        else:
            a['layout_height'] = '48dp'
            if k.cell_head() and not in_row:
                a['layout_width'] = '48dp'
    elif k.kind == 'text' and i and not code_sets(i, 'text'):
        a['text'] = label(i)
        a['minHeight'] = '48dp' if k.cell_head() or 'button' in i else '0dp'
        a['gravity'] = 'center_vertical'
    elif k.ty.split('.')[-1] in TEXT_ATTRS and (i or k.n == 0) and not (i and code_sets(i, 'text')):
        # a custom button's word goes in through its styleable's text attribute
        a['app:' + TEXT_ATTRS[k.ty.split('.')[-1]]] = label(i or k.name)
    elif k.kind == 'edit' and i:
        a['hint'] = label(re.sub(r'_edit_text$', '', i))
    if k.synthetic in ('row', 'cell', 'column'):
        a['gravity'] = 'center'


def element(k, depth):
    pad = '    ' * depth
    if k.include:
        ident = ' android:id="@+id/%s"' % k.id if k.id else ''
        return [pad + '<include layout="@layout/%s"%s android:layout_width="match_parent" android:layout_height="wrap_content" />' % (k.include, ident)]
    ty = k.ty
    if k.kids and k.kind == 'view':
        ty = 'LinearLayout'
    attrs = []
    if k.id:
        attrs.append('android:id="@+id/%s"' % k.id)
    elif k.n:
        attrs.append('android:tag="binding_%d"' % k.n)
    attrs += ['%s="%s"' % (a if ':' in a else 'android:' + a, v) for a, v in k.attrs.items()]
    kids = k.kids
    if kids and ty.split('.')[-1] != 'LinearLayout' and k.synthetic != 'stack' and \
            not (ty.endswith('SwipeRefreshLayout') and len(kids) == 1) and not (len(kids) == 1 and kids[0].synthetic == 'column'):
        # another ViewGroup holds one LinearLayout with its views
        inner = Node(synthetic='column')
        inner.kids, inner.horizontal = kids, k.horizontal
        fills = k.kind != 'scroll' and k.attrs.get('layout_height') in ('match_parent', '0dp')
        inner.attrs = {'layout_width': 'match_parent', 'layout_height': 'match_parent' if fills else 'wrap_content'}
        if k.horizontal or k.synthetic == 'cell' or k.item_container():
            inner.attrs['gravity'] = 'center_vertical' if k.ty.endswith('Toolbar') or 'toolbar' in (k.id or '') else 'center'
        if ty.endswith('ConstraintLayout'):
            # ConstraintSet.clone, which the code runs on some, wants an id on each child
            inner.id = 'layout_views'
        kids = [inner]
        k.horizontal = False
    if ty == 'LinearLayout' or ty.endswith('.LinearLayout'):
        attrs.append('android:orientation="%s"' % ('horizontal' if k.horizontal else 'vertical'))
    head = pad + '<%s %s' % (ty, ' '.join(attrs))
    if not kids:
        return [head + ' />']
    out = [head + '>']
    for c in kids:
        out += element(c, depth + 1)
    return out + [pad + '</%s>' % ty]


def write_binding_layout(name, path):
    count, ids, types, includes, root = parse_binding(path)
    if not root or root == 'View':
        root = 'LinearLayout'
    top = build_tree(name, count, ids, types, includes, root)
    screen = name.startswith(('activity_', 'fragment_'))
    top.attrs = {'layout_width': 'match_parent', 'layout_height': 'match_parent' if screen else 'wrap_content'}
    top.name = re.sub(r'^(view_holder|view|activity|fragment)_', '', name)
    size(top, top)
    if screen or top.attrs['layout_height'] == '0dp':
        # a screen fills its window; a list item that doesn't measure itself is a row high
        top.attrs.update(layout_width='match_parent', layout_height='match_parent' if screen else '48dp')
    if 0 in ids:
        top.id = ids[0]
    lines = element(top, 0)
    first = lines[0].replace('<%s ' % root, '<%s xmlns:android="http://schemas.android.com/apk/res/android"%s android:tag="layout/%s_0" '
                             % (root, ' xmlns:app="http://schemas.android.com/apk/res-auto"' if ' app:' in '\n'.join(lines) else '', name), 1)
    text = '<?xml version="1.0" encoding="utf-8"?>\n' + MARK % os.path.relpath(path, ROOT) + '\n' + '\n'.join([first] + lines[1:]) + '\n'
    os.makedirs(os.path.join(RES, 'layout'), exist_ok=True)
    open(os.path.join(RES, 'layout', name + '.xml'), 'w').write(text)


def string_text(name, nargs):
    """A string made from its name, with one %N$s for each format argument that its callers pass."""
    return ' '.join([xml_escape(words(name))] + ['%%%d$s' % (i + 1) for i in range(nargs)])


def repair_strings(refs):
    """Gives each string made from its name (its text is its name's words and placeholders) the
    placeholders that its callers fill (refs), so none is shown as is."""
    for f in glob.glob(os.path.join(RES, 'values', '*.xml')):
        x = open(f).read()

        def fix(m):
            name, txt = m.group(1), m.group(2)
            n = refs.get(('string', name))
            if n is None or not re.fullmatch(re.escape(xml_escape(words(name))) + r'(?: %\d+\$s)*', txt):
                return m.group(0)
            return '<string name="%s">%s</string>' % (name, string_text(name, n))
        y = re.sub(r'<string name="(\w+)">([^<]*)</string>', fix, x)
        if y != x:
            open(f, 'w').write(y)
            print('strings: placeholders set to their callers\' arguments in', os.path.relpath(f, ROOT))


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
                # the fewest that a caller passes: a placeholder no caller fills would be shown as is
                refs[(typ, name)] = min(refs.get((typ, name), 99), format_args(t, m.start(), m.end()))
            else:
                refs.setdefault((typ, name), 0)
    for f in glob.glob(os.path.join(RES, '*', '*.xml')):
        for typ, name in re.findall(r'"@(string|color|dimen|drawable|style|layout|array|mipmap|anim|font)/(\w+)"', open(f, errors='replace').read()):
            refs[(typ, name)] = 0 if typ == 'string' else refs.get((typ, name), 0)
    repair_strings(refs)
    added = []
    class_index(srcs)
    for f in glob.glob(os.path.join(RES, 'values', '*.xml')):
        for c, body in re.findall(r'<declare-styleable name="(\w+)">(.*?)</declare-styleable>', open(f).read(), re.S):
            TEXT_ATTRS.update({c: a for a in re.findall(r'<attr name="(\w+Text)" format="string"', body)})
    SOURCES[0] = '\n'.join(open(f, errors='replace').read() for f in srcs)
    placeholder = os.path.join(RES, 'drawable', 'placeholder_icon.xml')
    if not os.path.exists(placeholder):
        # the icon of an image that nothing fills: a circle, a square when selected; its layout tints it
        shape = '<item%s><shape android:shape="%s"><solid android:color="#FFFFFFFF" /><size android:width="24dp" android:height="24dp" /></shape></item>'
        os.makedirs(os.path.dirname(placeholder), exist_ok=True)
        open(placeholder, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<selector xmlns:android="http://schemas.android.com/apk/res/android">\n    %s\n    %s\n</selector>\n'
                                     % (shape % (' android:state_selected="true"', 'rectangle'), shape % ('', 'oval')))
    bindings = binding_layouts(srcs)
    BINDINGS.update(bindings)
    if '--rewrite' in sys.argv:
        # layouts written by this script, now or in its earlier form, are written again by its rules
        files = [os.path.basename(a).split('.')[0] for a in sys.argv[1:] if not a.startswith('--')]
        for lay, cls in sorted(bindings.items()):
            path = os.path.join(RES, 'layout', lay + '.xml')
            if not os.path.exists(path) or (files and lay not in files):
                continue
            x = open(path).read()
            if MARK.split('%s')[0] in x or x == old_binding_layout(lay, cls) or (files and '--force' in sys.argv):
                write_binding_layout(lay, cls)
                added.append('layout/' + lay + ' (rewritten)')
            elif files:
                print('not rewritten (written by hand; --force writes it by the rules):', lay)
    # binding layouts first: they also define ids
    for lay, cls in sorted(bindings.items()):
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
            values.setdefault('strings.xml', []).append('<string name="%s">%s</string>' % (name, string_text(name, nargs)))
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
