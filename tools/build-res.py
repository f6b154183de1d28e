#!/usr/bin/env python3
"""Android resources without the Android SDK (called by Maven in generate-sources).

usage: build-res.py <build dir>

1. the AARs, unpacked (<build>/aar/main, <build>/aar/test): their classes.jar and libs/*.jar go to
   <build>/classes (main) and <build>/aar-test-classes (test), where javac, kotlinc and Surefire see them;
2. their res/ is rewritten for Debian's aapt v1 (AAPT2-only syntax, resources of API levels above 29);
3. the assets: src/main/assets and the databases built from src/main/sql;
4. aapt packages the app's and the libraries' res and the assets into <build>/resources.apk and writes
   the app's R; every library package gets an R whose nested classes extend the app's;
5. Robolectric's test_config.properties points at the manifest and that apk;
6. <build>/src-view, the source folder that kotlinc and javac compile: links to the files of
   src/main/java less those that tools/outside-build.txt keeps out of the build.
"""
import fnmatch
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP = "com.cyvonix.messages"
# packages of src/main/java with resources in src/main/res: they get an R like the libraries'
EXTRA_PACKAGES = {"com.tz.love.stickers.maker.animated.emoji.funny.anime"}
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = os.path.abspath(sys.argv[1])


def aar_dirs(kind):
    """Unpack each .aar that Maven copied to <build>/aar/<kind> (repository layout) beside itself."""
    base = os.path.join(out, "aar", kind)
    found = []
    for d, _, files in os.walk(base):
        for f in files:
            if f.endswith(".aar"):
                dest = os.path.join(d, f[:-4])
                if not os.path.isdir(dest):
                    with zipfile.ZipFile(os.path.join(d, f)) as z:
                        z.extractall(dest)
                found.append(dest)
    return sorted(found)


def unpack_classes(dirs, dest):
    stamp = os.path.join(dest, ".aar-classes")
    listing = "\n".join(dirs)
    if os.path.exists(stamp) and open(stamp).read() == listing:
        return
    os.makedirs(dest, exist_ok=True)
    for d in dirs:
        jars = [os.path.join(d, "classes.jar")]
        libs = os.path.join(d, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if not n.endswith("/") and n != "META-INF/MANIFEST.MF":
                            z.extract(n, dest)
    with open(stamp, "w") as f:
        f.write(listing)


def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1)


def too_new(folder):
    m = re.search(r"-v(\d+)$", folder)
    return m is not None and int(m.group(1)) > MAX_API


def rewrite_res(src, dest):
    """Copy one library's res/ for aapt v1."""
    macros = {}
    for d, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml") and os.path.basename(d).startswith("values"):
                text = open(os.path.join(d, f), encoding="utf-8").read()
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[name] = value.strip()
    for folder in sorted(os.listdir(src)):
        if too_new(folder):
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in sorted(os.listdir(os.path.join(src, folder))):
            path = os.path.join(src, folder, f)
            target = os.path.join(dest, folder, f)
            if not f.endswith(".xml"):
                shutil.copyfile(path, target)
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            for _ in range(3):
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            # an android: attribute newer than the framework aapt links against: a local attr that
            # keeps the R.styleable field name (..._android_lStar)
            text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
            if folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            text = re.sub(r"<dimen([^>]*)>(-?[0-9.]+)%</dimen>", r'<item type="dimen" format="fraction"\1>\2%</item>', text)
            with open(target, "w", encoding="utf-8") as fo:
                fo.write(text)


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))
    return r.stdout


def source_view():
    src = os.path.join(root, "src", "main", "java")
    patterns = [l.strip() for l in open(os.path.join(root, "tools", "outside-build.txt"))
                if l.strip() and not l.startswith("#")]
    view = os.path.join(out, "src-view")
    shutil.rmtree(view, ignore_errors=True)
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if not any(fnmatch.fnmatch(rel, p) for p in patterns):
                os.makedirs(os.path.join(view, os.path.dirname(rel)), exist_ok=True)
                os.symlink(os.path.join(d, f), os.path.join(view, rel))


def main():
    source_view()
    main_aars = aar_dirs("main")
    unpack_classes(main_aars, os.path.join(out, "classes"))
    unpack_classes(aar_dirs("test"), os.path.join(out, "aar-test-classes"))

    libres, packages = [], set()
    for d in main_aars:
        packages.add(package_of(os.path.join(d, "AndroidManifest.xml")))
        res = os.path.join(d, "res")
        if os.path.isdir(res) and os.listdir(res):
            dest = os.path.join(out, "libres", os.path.relpath(d, os.path.join(out, "aar")).replace(os.sep, "."))
            if not os.path.isdir(dest):
                rewrite_res(res, dest)
            libres.append(dest)

    assets = os.path.join(out, "assets")
    shutil.rmtree(assets, ignore_errors=True)
    src_assets = os.path.join(root, "src", "main", "assets")
    if os.path.isdir(src_assets):
        shutil.copytree(src_assets, assets)
    os.makedirs(assets, exist_ok=True)
    sql = os.path.join(root, "src", "main", "sql")
    if os.path.isdir(sql) and os.path.exists(os.path.join(root, "tools", "make-databases.py")):
        run([sys.executable, os.path.join(root, "tools", "make-databases.py"), sql, assets])

    gen = os.path.join(out, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(out, "resources.apk")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", apk, "-A", assets,
           "-S", os.path.join(root, "src", "main", "res")]
    for d in libres:
        cmd += ["-S", d]
    run(cmd)

    r_path = os.path.join(gen, *APP.split("."), "R.java")
    text = open(r_path, encoding="utf-8").read()
    text = text.replace("public static final class", "public static class")
    open(r_path, "w", encoding="utf-8").write(text)
    kinds = re.findall(r"public static class (\w+) \{", text)
    for pkg in sorted((packages | EXTRA_PACKAGES) - {APP}):
        folder = os.path.join(gen, *pkg.split("."))
        os.makedirs(folder, exist_ok=True)
        body = "".join("    public static class %s extends %s.R.%s {}\n" % (k, APP, k) for k in kinds)
        with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
            f.write("package %s;\n\npublic final class R {\n%s}\n" % (pkg, body))

    config = os.path.join(out, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (manifest, apk, APP))


main()
