#!/usr/bin/env python3
"""src/build/realclosure.py [-v] FILE... (run from a worktree root after `mvn -q -B test-compile` and one tryinclude run,
which writes target/cp.txt and target/kt-classes). javac compiles FILE with the whole source tree
(included and excluded files) on its sourcepath and reports: the excluded files it really loads
(the real closure), and per loaded file the error count (the blockers). -v prints the errors."""
import glob, os, re, subprocess, sys
args=[a for a in sys.argv[1:] if a!='-v']; verbose='-v' in sys.argv
excl=set(l.strip() for l in open('src/build/excluded-sources.txt') if l.strip())
cp=open('target/cp.txt').read().strip()
cp+=''.join(':'+j for j in glob.glob('target/aars/main/*/classes.jar')+glob.glob('target/aars/main/*/libs/*.jar'))+':target/kt-classes'
os.makedirs('target/realclosure-out',exist_ok=True)
files=['src/main/java/'+a.replace('src/main/java/','') for a in args]
# Files that javac only reads for their signatures get their bodies checked in the next round.
for _ in range(8):
    r=subprocess.run(['javac','-verbose','-nowarn','-proc:none','-Xmaxerrs','100000','-encoding','UTF-8','-d','target/realclosure-out','-implicit:none',
      '-sourcepath','src/main/java:stubs:target/generated-sources/r','-cp',cp]+files,capture_output=True,text=True)
    out=r.stdout+r.stderr
    loaded=set()
    for m in re.finditer(r'\[parsing started (?:SimpleFileObject|DirectoryFileObject)\[([^\]]+)\]\]',out):
        p=m.group(1)
        if 'src/main/java:' in p: loaded.add(p.split('src/main/java:')[1])
        elif 'src/main/java/' in p: loaded.add(p.split('src/main/java/')[1])
    more=sorted('src/main/java/'+l for l in loaded if l in excl and 'src/main/java/'+l not in files)
    if not more: break
    files+=more
errs={}
for m in re.finditer(r'^(\S+\.java):\d+: error: (.*)$',out,re.M):
    f=re.sub(r'^.*?src/main/java[/:]','',m.group(1)); errs.setdefault(f,[]).append(m.group(2))
ex=sorted(l for l in loaded if l in excl)
print('%d excluded files loaded; %d files with errors'%(len(ex),len(errs)))
for f in ex: print('  %-70s %s'%(f, len(errs.get(f,[])) or 'ok'))
for f in sorted(errs):
    if f not in excl: print('  (included) %s %d'%(f,len(errs[f])))
if verbose:
    blocks=re.split(r'\n(?=\S+\.java:\d+: error:)',out)
    for b in blocks:
        if ': error:' in b: print(b[:400])
