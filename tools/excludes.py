#!/usr/bin/env python3
"""Rewrites the list of first-commit sources left out of the build, between the markers in pom.xml
(with waiting-add / waiting-remove: the list of new classes waiting for those files).

Usage: tools/excludes.py add|remove|waiting-add|waiting-remove PATH...
"""
import re, sys
pom = open('pom.xml').read()
start, end = '<!-- out-of-build:begin -->', '<!-- out-of-build:end -->'
head, rest = pom.split(start)
body, tail = rest.split(end)
names = set(re.findall(r'<exclude name="([^"]+)"/>', body))
cmd, paths = sys.argv[1], sys.argv[2:]
if cmd.startswith('waiting-'):
    start, end, cmd = '<!-- waiting:begin -->', '<!-- waiting:end -->', cmd[len('waiting-'):]
    head, rest = pom.split(start)
    body, tail = rest.split(end)
    names = set(re.findall(r'<exclude name="([^"]+)"/>', body))
if cmd == 'add':
    names |= set(paths)
else:
    names -= set(paths)
lines = ''.join(f'\n                  <exclude name="{n}"/>' for n in sorted(names))
open('pom.xml', 'w').write(head + start + lines + '\n                  ' + end + tail)
print(len(names), 'files out of the build')
