# Git merge driver for src/build/excluded-sources.txt: a file stays excluded when both sides keep
# it, or when either side added it. Enable with
#   git config merge.intersect.driver "python3 src/build/merge_excluded.py %O %A %B"
# (.gitattributes names the driver).
import sys
base, ours, theirs = (set(l.strip() for l in open(p) if l.strip()) for p in sys.argv[1:4])
res = (ours & theirs) | (ours - base) | (theirs - base)
open(sys.argv[2], 'w').write(''.join(l + '\n' for l in sorted(res)))
