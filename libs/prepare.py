#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied, merges their classes into this module's classes,
and compiles src/main/res, stubs/res and the AARs' res with Debian's aapt in one run.

Usage: prepare.py BUILD_DIR ROOT_DIR [STUB_PACKAGES]  (STUB_PACKAGES: colon-separated, may be empty)

Writes: BUILD_DIR/classes (AAR classes, test_config.properties), BUILD_DIR/generated-sources/r (library R
classes), BUILD_DIR/resources.ap_ (for Robolectric), BUILD_DIR/AndroidManifest.xml (placeholders filled).
"""
import os, re, shutil, struct, subprocess, sys, zipfile

APP_PACKAGE = "com.zenbevex.timelordor"
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"

build, root = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
stub_packages = [p for p in (sys.argv[3] if len(sys.argv) > 3 else "").split(":") if p]
aars, unpacked = os.path.join(build, "aars"), os.path.join(build, "aar")
classes, gen = os.path.join(build, "classes"), os.path.join(build, "generated-sources", "r")


def stale(target, sources):
    """True when target is missing or older than any of the source files or folders' files."""
    if not os.path.exists(target):
        return True
    t = os.path.getmtime(target)
    for s in sources:
        for d, _, files in os.walk(s) if os.path.isdir(s) else [(os.path.dirname(s), [], [os.path.basename(s)])]:
            if os.path.getmtime(d) > t or any(os.path.getmtime(os.path.join(d, f)) > t for f in files):
                return True
    return False

# Two served libraries were built against the Android support library, which is not on the class path;
# their references are moved to the AndroidX classes of the same name (as Jetifier would).
SUPPORT_TO_ANDROIDX = [
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
    (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
    (b"android/support/v4/content/ContextCompat", b"androidx/core/content/ContextCompat"),
    (b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
    (b"android/support/v4/app/", b"androidx/core/app/"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
]


def jetify(data):
    """Rewrites the UTF-8 constants of a class file by SUPPORT_TO_ANDROIDX (slashed and dotted)."""
    if b"android/support/" not in data and b"android.support." not in data:
        return data
    out, pos = bytearray(data[:10]), 10
    count, index = struct.unpack_from(">H", data, 8)[0], 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack_from(">H", data, pos + 1)[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old, new).replace(old.replace(b"/", b"."), new.replace(b"/", b"."))
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unpack_aars():
    """Each AAR into aar/NAME; classes.jar and libs/*.jar merged into classes (META-INF kept)."""
    packages = []
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        dest = os.path.join(unpacked, name[:-4])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(dest)
            fix_res(os.path.join(dest, "res"))
            jars = [os.path.join(dest, "classes.jar")]
            libs = os.path.join(dest, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if not entry.endswith("/") and entry not in ("META-INF/MANIFEST.MF", "module-info.class"):
                                data = z.read(entry)
                                target = os.path.join(classes, entry)
                                os.makedirs(os.path.dirname(target), exist_ok=True)
                                with open(target, "wb") as w:
                                    w.write(jetify(data) if entry.endswith(".class") else data)
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.isdir(os.path.join(dest, "res")) and package not in packages:
            packages.append(package)
    return packages


def fix_res(res):
    """Edits aapt 10 needs in library resources."""
    if not os.path.isdir(res):
        return
    for d, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(d, f)
            text = original = open(path, encoding="utf-8").read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
            text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
            if text != original:
                open(path, "w", encoding="utf-8").write(text)


def forward_ids(res_dirs, out):
    """Declares every @id/ that library layouts reference, so forward references resolve."""
    ids = set()
    for res in res_dirs:
        for d, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml"):
                    ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', open(os.path.join(d, f), encoding="utf-8").read()))
    os.makedirs(os.path.join(out, "values"), exist_ok=True)
    with open(os.path.join(out, "values", "forward_ids.xml"), "w", encoding="utf-8") as w:
        w.write("<resources>\n" + "".join(f'    <item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")

# aapt 10 stops with "First type is not attr!" unless attr is type 0x01, while the committed R classes have
# anim at type 0x01 and attr at 0x04. aapt is run with the two swapped in public.xml, and its outputs
# (resources apk and R classes) are swapped back here.
SWAP = {0x01: 0x04, 0x04: 0x01}


def swap_id(value):
    if value >> 24 == 0x7F and (value >> 16) & 0xFF in SWAP:
        return (value & 0xFF00FFFF) | SWAP[(value >> 16) & 0xFF] << 16
    return value


REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_value(buf, at):
    """A Res_value at `at` (size u16, res0 u8, dataType u8, data u32)."""
    if buf[at + 3] in REFERENCE_TYPES:
        struct.pack_into("<I", buf, at + 4, swap_id(struct.unpack_from("<I", buf, at + 4)[0]))


def swap_u32(buf, at):
    struct.pack_into("<I", buf, at, swap_id(struct.unpack_from("<I", buf, at)[0]))


def swap_table(buf):
    """resources.arsc: type ids and names of package 0x7f, entry parents, bag keys and reference values."""
    header_size = struct.unpack_from("<H", buf, 2)[0]
    pos = header_size
    while pos < len(buf):
        ctype, chead, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0200 and struct.unpack_from("<I", buf, pos + 8)[0] == 0x7F:
            type_strings = pos + struct.unpack_from("<I", buf, pos + 8 + 4 + 256)[0]
            offsets = type_strings + struct.unpack_from("<H", buf, type_strings + 2)[0]
            first, fourth = struct.unpack_from("<I", buf, offsets)[0], struct.unpack_from("<I", buf, offsets + 12)[0]
            struct.pack_into("<I", buf, offsets, fourth)
            struct.pack_into("<I", buf, offsets + 12, first)
            inner = pos + chead
            while inner < pos + csize:
                itype, ihead, isize = struct.unpack_from("<HHI", buf, inner)
                if itype in (0x0201, 0x0202) and buf[inner + 8] in SWAP:
                    buf[inner + 8] = SWAP[buf[inner + 8]]
                if itype == 0x0201:
                    count, entries_start = struct.unpack_from("<II", buf, inner + 12)
                    for i in range(count):
                        offset = struct.unpack_from("<I", buf, inner + ihead + 4 * i)[0]
                        if offset == 0xFFFFFFFF:
                            continue
                        entry = inner + entries_start + offset
                        size, flags = struct.unpack_from("<HH", buf, entry)
                        if flags & 0x0001:
                            swap_u32(buf, entry + 8)
                            for j in range(struct.unpack_from("<I", buf, entry + 12)[0]):
                                swap_u32(buf, entry + size + 12 * j)
                                swap_value(buf, entry + size + 12 * j + 4)
                        else:
                            swap_value(buf, entry + size)
                inner += isize
        pos += csize
    return buf


def swap_xml(buf):
    """A compiled XML file: its resource map, attribute values and text values."""
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        ctype, chead, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0180:
            for at in range(pos + chead, pos + csize, 4):
                swap_u32(buf, at)
        elif ctype == 0x0102:
            ext = pos + chead
            start, size, count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(count):
                swap_value(buf, ext + start + size * i + 12)
        elif ctype == 0x0104:
            swap_value(buf, pos + chead + 4)
        pos += csize
    return buf


def swap_apk(apk):
    patched = apk + ".tmp"
    with zipfile.ZipFile(apk) as src, zipfile.ZipFile(patched, "w") as dst:
        for info in src.infolist():
            data = src.read(info)
            if info.filename == "resources.arsc":
                data = bytes(swap_table(bytearray(data)))
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                data = bytes(swap_xml(bytearray(data)))
            dst.writestr(info, data)
    os.replace(patched, apk)


def swapped_res(res, out):
    """A copy of res whose public.xml has attr and anim swapped for aapt."""
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(res, out)
    public = os.path.join(out, "values", "public.xml")
    if os.path.exists(public):
        text = open(public, encoding="utf-8").read()
        text = re.sub(r'id="0x7f0([14])', lambda m: 'id="0x7f0' + ("4" if m.group(1) == "1" else "1"), text)
        open(public, "w", encoding="utf-8").write(text)
    return out


def main():
    os.makedirs(classes, exist_ok=True)
    packages = unpack_aars()
    manifest_src = os.path.join(root, "src", "main", "AndroidManifest.xml")
    manifest = os.path.join(build, "AndroidManifest.xml")
    text = open(manifest_src, encoding="utf-8").read().replace("${applicationId}", APP_PACKAGE)
    if not os.path.exists(manifest) or open(manifest, encoding="utf-8").read() != text:
        open(manifest, "w", encoding="utf-8").write(text)

    own_res = [p for p in (os.path.join(root, "src", "main", "res"), os.path.join(root, "stubs", "res")) if os.path.isdir(p)]
    lib_res = [os.path.join(unpacked, d, "res") for d in sorted(os.listdir(unpacked))
               if os.path.isdir(os.path.join(unpacked, d, "res"))]
    apk = os.path.join(build, "resources.ap_")
    if stale(apk, own_res + [manifest_src, __file__]):
        extra = os.path.join(build, "extra-res")
        forward_ids(lib_res, extra)
        shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(gen)
        command = ["aapt", "package", "-f", "-m", "-J", gen, "-M", manifest, "-F", apk, "-I", FRAMEWORK_RES,
                   "--auto-add-overlay", "--no-version-vectors",
                   "--extra-packages", ":".join(packages + stub_packages)]
        assets = os.path.join(root, "src", "main", "assets")
        if os.path.isdir(assets):
            command += ["-A", assets]
        aapt_res = [swapped_res(own_res[0], os.path.join(build, "app-res"))] + own_res[1:] if own_res else []
        result = subprocess.run(command + [a for res in aapt_res + lib_res + [extra] for a in ("-S", res)],
                                capture_output=True, text=True)
        if result.returncode != 0:
            sys.stderr.write(result.stdout + result.stderr)
            if os.environ.get("CI") == "true":
                sys.exit(result.returncode)
            # Outside CI, a half-written res/ leaves the code buildable: stubs' and the libraries' resources alone.
            sys.stderr.write("WARNING: aapt failed on the app's resources (above); built without them.\n")
            bare = os.path.join(build, "bare", "AndroidManifest.xml")
            os.makedirs(os.path.dirname(bare), exist_ok=True)
            open(bare, "w").write(f'<manifest package="{APP_PACKAGE}"><application/></manifest>')
            command[command.index(manifest)] = bare
            result = subprocess.run(command + [a for res in own_res[1:] + lib_res + [extra] for a in ("-S", res)],
                                    capture_output=True, text=True)
            if result.returncode != 0:
                sys.stderr.write(result.stdout + result.stderr)
                sys.exit(result.returncode)
            swap_apk(apk)
            os.utime(apk, (0, 0))  # stale, so the next build tries the app's resources again
        else:
            swap_apk(apk)
        # The app's packages have committed R classes; aapt must not add a second one.
        shutil.rmtree(os.path.join(gen, *APP_PACKAGE.split(".")), ignore_errors=True)
        for d, _, files in os.walk(gen):
            for f in files:
                path = os.path.join(d, f)
                text = re.sub(r"0x7f0([14])", lambda m: "0x7f0" + ("4" if m.group(1) == "1" else "1"),
                              open(path, encoding="utf-8").read())
                # core 1.7+ reads ColorStateListItem_android_lStar (API 31), unknown to API 29's aapt:
                # it reads the library's own lStar attr instead.
                text = re.sub(r"(\n(\s*)public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\w+);)",
                              r"\1\n\2public static final int ColorStateListItem_android_lStar = \3;", text)
                open(path, "w", encoding="utf-8").write(text)

    tools = os.path.join(classes, "com", "android", "tools")
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, "test_config.properties"), "w", encoding="utf-8") as w:
        w.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n"
                f"android_custom_package={APP_PACKAGE}\n")


main()
