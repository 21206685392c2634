#!/usr/bin/env python3
"""Makes build/excluded.txt, the list of the files of src/main/java that the build leaves out.

Run from the project's root: python3 build/update-excluded.py [BUILD_DIR [SEED_LIST]]
Starts from every file in, compiles (mvn compile), puts each file with an error on the list and
compiles again, until the rest compiles clean. A file that compiles but needs one that is out goes
out in a later round. Prints the files that were not on the list before: a change that puts a file
out is to be mended, not kept (the list only shrinks).
"""
import os
import re
import shutil
import subprocess
import sys

LIST = os.path.join("build", "excluded.txt")
ERROR = re.compile(r"(?:file://)?(/\S+?\.(?:java|kt))(?::\[?\d+[,:]\d+\]?)")


def write(path, excluded):
    with open(path, "w", encoding="utf-8") as f:
        f.writelines(p + "\n" for p in sorted(excluded))


def clean_classes(classes):
    listing = os.path.join(classes, ".aar-classes")
    if not os.path.exists(listing):
        shutil.rmtree(classes, ignore_errors=True)
        return
    keep = set(open(listing, encoding="utf-8").read().split()) | {".aar-classes"}
    for root, _, files in os.walk(classes):
        for f in files:
            path = os.path.join(root, f)
            if os.path.relpath(path, classes) not in keep:
                os.remove(path)


def compile_with(excluded, build_dir):
    trial = os.path.join(build_dir, "excluded-trial.txt")
    os.makedirs(build_dir, exist_ok=True)
    write(trial, excluded)
    # no class of an earlier round may stand in for a file that is out now: keep only the AARs'
    clean_classes(os.path.join(build_dir, "classes"))
    run = subprocess.run(["mvn", "-B", "-q", "-o", "compile", "-Dbuild.dir=" + build_dir,
                          "-Dexcluded.list=" + os.path.abspath(trial)],
                         capture_output=True, text=True)
    return run.returncode, run.stdout + run.stderr


def main():
    build_dir = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else "target/excluded-build")
    before = set(open(LIST, encoding="utf-8").read().split()) if os.path.exists(LIST) else set()
    included = os.path.join(build_dir, "src-included") + "/"
    excluded = set()
    if len(sys.argv) > 2:  # files known to be out: fewer rounds
        excluded = set(open(sys.argv[2], encoding="utf-8").read().split())
    for round_ in range(1, 100):
        code, out = compile_with(excluded, build_dir)
        if code == 0:
            break
        failing, other = set(), set()
        for line in out.splitlines():
            if not line.startswith("[ERROR]") and not line.startswith("e:"):
                continue
            m = ERROR.search(line)
            if not m:
                continue
            path = m.group(1)
            if path.startswith(included):
                failing.add(path[len(included):])
            else:
                other.add(path)
        if other:
            print("errors outside src/main/java:", *sorted(other), sep="\n  ")
        if not failing:
            print(out[-5000:])
            sys.exit("the build fails for a reason that is no file's error")
        excluded |= failing
        print("round %d: %d files out (+%d)" % (round_, len(excluded), len(failing)), flush=True)
    write(LIST, excluded)
    new = sorted(excluded - before) if before else []
    if new:
        print("put out now and not before:", *new, sep="\n  ")
    print("%d files left out, %d in" % (len(excluded), sum(
        1 for r, _, fs in os.walk("src/main/java") for f in fs if f.endswith((".java", ".kt"))) - len(excluded)))


if __name__ == "__main__":
    main()
