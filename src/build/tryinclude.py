#!/usr/bin/env python3
"""Run from a worktree root after one `mvn -q -B test-compile` (again after a .kt file changes) (so target/ has the AARs and R).
Usage: python3 src/build/tryinclude.py [--apply] FILE...   (paths under src/main/java, .java only;
       `--all` instead of FILEs tries every excluded .java file that is not an A.2-style piece)
Compiles the included set + stubs + R + the candidates with javac (no sourcepath, so a candidate that
uses an excluded class fails), drops failing candidates until the rest compile, and prints which
candidates compile. With --apply, removes those from src/build/excluded-sources.txt.
Errors in files that are already included are printed (they mean your own edits broke something)."""
import glob, os, re, subprocess, sys
args = sys.argv[1:]
apply = '--apply' in args
args = [a for a in args if a != '--apply']
excl_path = 'src/build/excluded-sources.txt'
excl = [l.strip() for l in open(excl_path) if l.strip()]
if args == ['--all']:
    cands = [e for e in excl if e.endswith('.java') and not re.search(r'\.\d+\.java$', e)]
else:
    cands = [a.replace('src/main/java/', '') for a in args]
exset = set(excl)
if not os.path.exists('target/cp.txt') or os.path.getmtime('target/cp.txt') < os.path.getmtime('pom.xml'):
    subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt'], capture_output=True)
cp = open('target/cp.txt').read().strip()
cp += ''.join(':' + j for j in glob.glob('target/aars/main/*/classes.jar') + glob.glob('target/aars/main/*/libs/*.jar'))
# classes that the Kotlin compiler made (after an mvn compile): class files under target/classes
# with no .java source of the same top-level name in src/main/java or stubs
ktdir = 'target/kt-classes'
if os.path.isdir('target/classes'):
    import shutil
    shutil.rmtree(ktdir, ignore_errors=True)
    for root in ('unnamed', 'com/mitavik'):
        base = os.path.join('target/classes', root)
        for d, _, fs in os.walk(base):
            rel = os.path.relpath(d, 'target/classes')
            for f in fs:
                if not f.endswith('.class'):
                    continue
                top = f[:-6].split('$')[0]
                if os.path.exists(os.path.join('src/main/java', rel, top + '.java')) or os.path.exists(os.path.join('stubs', rel, top + '.java')):
                    continue
                if not os.path.exists(os.path.join('src/main/java', rel)):
                    continue
                os.makedirs(os.path.join(ktdir, rel), exist_ok=True)
                shutil.copy(os.path.join(d, f), os.path.join(ktdir, rel, f))
    cp += ':' + ktdir
allsrc = subprocess.run("cd src/main/java && find . -name '*.java'", shell=True, capture_output=True, text=True).stdout.split()
included = ['src/main/java/' + f[2:] for f in allsrc if f[2:] not in exset]
extra = subprocess.run("find target/generated-sources/r stubs -name '*.java' 2>/dev/null", shell=True, capture_output=True, text=True).stdout.split()
cur = set('src/main/java/' + c for c in cands)
os.makedirs('target/tryinclude-out', exist_ok=True)
while True:
    open('target/tryinclude-files.txt', 'w').write('\n'.join(sorted(cur) + included + extra))
    r = subprocess.run(['javac', '-nowarn', '-proc:none', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-d', 'target/tryinclude-out',
                        '-cp', cp, '-implicit:none', '@target/tryinclude-files.txt'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    bad = set(m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error:', out, re.M))
    badinc = bad - cur
    if badinc:
        print('ERRORS IN INCLUDED FILES / STUBS (fix these first):')
        blocks = re.split(r'\n(?=\S+\.java:\d+: error:)', out)
        for b in blocks:
            m = re.match(r'(\S+\.java):\d+: error:', b)
            if m and m.group(1) in badinc:
                print(b[:600])
        sys.exit(1)
    if not (bad & cur):
        break
    cur -= bad
ok = sorted(c.replace('src/main/java/', '') for c in cur)
print('%d of %d candidates compile:' % (len(ok), len(cands)))
for c in ok: print('  ' + c)
if apply and ok:
    s = set(ok)
    open(excl_path, 'w').write(''.join(e + '\n' for e in excl if e not in s))
    print('removed from', excl_path)
