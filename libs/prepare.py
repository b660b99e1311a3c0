#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied, merges their classes into this module's classes,
and compiles src/main/res, stubs/res and the AARs' res with Debian's aapt in one run.

Usage: prepare.py BUILD_DIR ROOT_DIR [STUB_PACKAGES]  (STUB_PACKAGES: colon-separated, may be empty)

Writes: BUILD_DIR/classes (AAR classes, test_config.properties), BUILD_DIR/generated-sources/r (library R
classes), BUILD_DIR/resources.ap_ (for Robolectric), BUILD_DIR/AndroidManifest.xml (placeholders filled).
"""
import os, re, shutil, subprocess, sys, zipfile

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
                                z.extract(entry, classes)
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.isdir(os.path.join(dest, "res")) and package not in packages:
            packages.append(package)
    return packages


def fix_res(res):
    """Edits aapt 10 needs in library resources (see GUIDE.md)."""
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
        for res in own_res + lib_res + [extra]:
            command += ["-S", res]
        assets = os.path.join(root, "src", "main", "assets")
        if os.path.isdir(assets):
            command += ["-A", assets]
        result = subprocess.run(command, capture_output=True, text=True)
        if result.returncode != 0:
            sys.stderr.write(result.stdout + result.stderr)
            if os.path.exists(apk):
                os.remove(apk)
            sys.exit(result.returncode)
        # The app's packages have committed R classes; aapt must not add a second one.
        shutil.rmtree(os.path.join(gen, *APP_PACKAGE.split(".")), ignore_errors=True)
        for d, _, files in os.walk(gen):
            for f in files:
                path = os.path.join(d, f)
                text = open(path, encoding="utf-8").read()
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
