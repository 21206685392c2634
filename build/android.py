#!/usr/bin/env python3
"""The Android part of the build, run by Maven before the compile.

Usage: android.py PROJECT_DIR TARGET_DIR EXCLUDED_LIST
0. Copies src/main/java to TARGET/src-all, and all but the files that EXCLUDED_LIST names to
   TARGET/src-included: the compilers take their sources from these copies.
1. Unpacks each AAR that Maven copied to TARGET/aars (TARGET/aars-test): the classes of its
   classes.jar and libs/*.jar go into TARGET/classes (TARGET/test-classes), its res/ and manifest
   under TARGET/aar/NAME.
2. Links the resources with Debian's aapt2 (packages aapt and android-framework-res): compiles
   src/main/res and each AAR's res/, links them against framework-res.apk with
   src/main/AndroidManifest.xml (ids pinned by build/stable-ids.txt), and writes R.java for
   de.lorletec and each AAR's package under TARGET/generated-sources/r, the binary resources
   TARGET/resources.ap_, and the test_config.properties through which Robolectric finds them.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def newest(path):
    stamp = os.path.getmtime(path)
    for root, _, files in os.walk(path):
        for f in files:
            stamp = max(stamp, os.path.getmtime(os.path.join(root, f)))
    return stamp


def sync(source, dest, excluded):
    """Makes dest hold the files of source but those in excluded, copying only what changed."""
    wanted = set()
    for root, _, files in os.walk(source):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), source)
            if rel in excluded:
                continue
            wanted.add(rel)
            src, dst = os.path.join(source, rel), os.path.join(dest, rel)
            if not os.path.exists(dst) or os.path.getmtime(dst) != os.path.getmtime(src) \
                    or os.path.getsize(dst) != os.path.getsize(src):
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(src, dst)
    for root, _, files in os.walk(dest):
        for f in files:
            path = os.path.join(root, f)
            if os.path.relpath(path, dest) not in wanted:
                os.remove(path)


def unpack_jar(data, classes, names):
    with zipfile.ZipFile(data) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if not entry.is_dir() and (not name.startswith("META-INF/")
                                       or name.endswith(".kotlin_module")):
                jar.extract(entry, classes)
                names.append(name)


def unpack_aars(folder, classes, res_root):
    """Unpacks the AARs of folder once; classes/.aar-classes lists the class files that they gave."""
    if not os.path.isdir(folder):
        return
    listing = os.path.join(classes, ".aar-classes")
    if os.path.exists(listing):
        return
    names = []
    for name in sorted(os.listdir(folder)):
        if not name.endswith(".aar"):
            continue
        dest = os.path.join(res_root, name[:-4])
        os.makedirs(dest, exist_ok=True)
        with zipfile.ZipFile(os.path.join(folder, name)) as aar:
            for entry in aar.infolist():
                n = entry.filename
                if n.startswith("res/") or n == "AndroidManifest.xml":
                    aar.extract(entry, dest)
                elif n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    with aar.open(entry) as data:
                        unpack_jar(data, classes, names)
    os.makedirs(classes, exist_ok=True)
    with open(listing, "w", encoding="utf-8") as f:
        f.writelines(n + "\n" for n in names)


def compile_res(res, out):
    """aapt2 compile of one res folder into a zip, skipped while the zip is newer."""
    if os.path.exists(out) and os.path.getmtime(out) >= newest(res):
        return
    subprocess.run(["aapt2", "compile", "--dir", res, "-o", out], check=True)


def link(project, target):
    work = os.path.join(target, "aapt")
    gen = os.path.join(target, "generated-sources", "r")
    os.makedirs(work, exist_ok=True)
    os.makedirs(gen, exist_ok=True)
    manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
    zips, packages = [], []
    aars = os.path.join(target, "aar")
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        aar = os.path.join(aars, name)
        lib_manifest = os.path.join(aar, "AndroidManifest.xml")
        if os.path.exists(lib_manifest):
            found = re.search(r'package="([^"]+)"', open(lib_manifest, encoding="utf-8").read())
            if found and found.group(1) not in packages and found.group(1) != "de.lorletec":
                packages.append(found.group(1))
        res = os.path.join(aar, "res")
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(work, name + ".zip")
            compile_res(res, out)
            zips.append(out)
    app_res = os.path.join(project, "src", "main", "res")
    if os.path.isdir(app_res) and os.listdir(app_res):
        out = os.path.join(work, "app.zip")
        compile_res(app_res, out)
        zips.append(out)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", manifest, "--auto-add-overlay",
           "--java", gen, "-o", apk, "--no-version-vectors"]
    stable = os.path.join(project, "build", "stable-ids.txt")
    if os.path.exists(stable):
        cmd += ["--stable-ids", stable]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    for z in zips:
        cmd += ["-R", z]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=de.lorletec\n")


def main():
    project, target, excluded_list = sys.argv[1], sys.argv[2], sys.argv[3]
    source = os.path.join(project, "src", "main", "java")
    excluded = set()
    if os.path.exists(excluded_list):
        excluded = set(open(excluded_list, encoding="utf-8").read().split())
    sync(source, os.path.join(target, "src-included"), excluded)
    sync(source, os.path.join(target, "src-all"), set())
    unpack_aars(os.path.join(target, "aars"), os.path.join(target, "classes"),
                os.path.join(target, "aar"))
    unpack_aars(os.path.join(target, "aars-test"), os.path.join(target, "test-classes"),
                os.path.join(target, "aar-test"))
    link(project, target)


if __name__ == "__main__":
    main()
