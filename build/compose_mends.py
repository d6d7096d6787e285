#!/usr/bin/env python3
"""Call mends for the decompiled composables, run after build/remap.py. The remap points the
ComposerImpl names at androidx.compose.runtime.Composer (javac cannot read Compose 1.9's
ComposerImpl.class: its fields carry a generic signature with an undeclared type variable), and the
RecomposeScopeImpl names at ScopeUpdateScope. This rewrites, on variables of those types only, the
members that the real interfaces name differently: shouldExecute(int, boolean) -> (boolean, int),
compoundKeyHash -> getCompositeKeyHashCode(), inserting -> getInserting(), end(false) ->
endReplaceGroup(), end(true) -> endNode(), scope.block = x -> scope.updateScope(x), ...
Safe to run again (a mended call no longer matches)."""
import re,sys,os
ROOT=os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))),'src/main/java')
def close(s,i):
    # i at '(' ; return index of matching ')'
    d=0; q=None
    while i<len(s):
        c=s[i]
        if q:
            if c=='\\': i+=2; continue
            if c==q: q=None
        elif c in '"\'': q=c
        elif c=='(': d+=1
        elif c==')':
            d-=1
            if d==0: return i
        i+=1
    return -1
def split_args(a):
    d=0; out=[]; cur=''
    for c in a:
        if c in '([{': d+=1
        if c in ')]}': d-=1
        if c==',' and d==0: out.append(cur); cur=''
        else: cur+=c
    out.append(cur); return out
stats={}
def bump(k): stats[k]=stats.get(k,0)+1
def fix(path):
    s=open(path,encoding='utf-8').read(); o=s
    java=path.endswith('.java')
    if 'import androidx.compose.' not in s: return False
    if java:
        cv=set(re.findall(r'\bComposer\s+(\w+)\s*[=;,)]',s))
        sv=set(re.findall(r'\bScopeUpdateScope\s+(\w+)\s*[=;,)]',s))
    else:
        cv=set(re.findall(r'\b(\w+)\s*:\s*Composer\b',s))|set(re.findall(r'\b(?:val|var)\s+(\w+)\s*=\s*\w+\s+as\s+Composer\b',s))
        sv=set(re.findall(r'\b(\w+)\s*:\s*ScopeUpdateScope\b',s))|set(re.findall(r'\b(?:val|var)\s+(\w+)\s*=\s*\w+\.endRestartGroup\(\)',s))
    for v in cv:
        V=re.escape(v)
        def sub(p,r,k):
            nonlocal s
            s2,n=re.subn(r'(?<![\w.$])%s\.%s'%(V,p),r.replace('V',v),s)
            if n: s=s2; stats[k]=stats.get(k,0)+n
        if java:
            sub(r'(?:compoundKeyHash|compositeKeyHash|uniqueKey|compositionKey)\b(?!\s*\()','V.getCompositeKeyHashCode()','keyhash')
            sub(r'inserting\b(?!\s*\()','V.getInserting()','inserting')
            sub(r'(?:currentCompositionLocalMap|currentLocalMap|currentLocals|currentState|currentScope|currentCompositionLocalScope)\(\)','V.getCurrentCompositionLocalMap()','localmap')
        else:
            sub(r'(?:compoundKeyHash|compositeKeyHash|uniqueKey|compositionKey)\b(?!\s*\()','V.compositeKeyHashCode','keyhash')
            sub(r'(?:currentCompositionLocalMap|currentLocalMap|currentLocals|currentState|currentScope|currentCompositionLocalScope)\(\)','V.currentCompositionLocalMap','localmap')
        sub(r'(?:end|endGroup)\(false\)','V.endReplaceGroup()','end')
        sub(r'(?:end|endGroup)\(true\)','V.endNode()','endnode')
        sub(r'startGroup\(','V.startReplaceGroup(','startgroup')
        sub(r'(?:changedBoolean|changedBool|changedInt|changedLong|changedValue)\(','V.changed(','changed')
        sub(r'updateRemembered\(','V.updateRememberedValue(','remembered')
        sub(r'reuseNode\(','V.useNode(','usenode')
        # shouldExecute(int, boolean) -> shouldExecute(boolean, int)
        pos=0
        while True:
            m=re.compile(r'(?<![\w.$])%s\.(shouldExecute|shouldRender)\('%V).search(s,pos)
            if not m: break
            st=m.end()-1; en=close(s,st)
            if en<0: break
            args=split_args(s[st+1:en])
            a0=args[0].strip() if len(args)==2 else ''
            isint=bool(re.search(r'(&|\band)\s*1\b',a0)) or (re.fullmatch(r'\w+',a0 or '-') is not None and re.search(r'(\bint\s+%s\b|\b(val|var)\s+%s\s*(:\s*Int\b|=[^\n]*\band\s+1\b))'%(a0,a0),s) is not None)
            if len(args)==2 and isint:
                new='%s.shouldExecute(%s, %s)'%(v,args[1].strip(),args[0].strip())
                s=s[:m.start()]+new+s[en+1:]; bump('shouldExecute'); pos=m.start()+len(new)
            elif m.group(1)=='shouldRender' and len(args)==2:
                new='%s.shouldExecute(%s)'%(v,s[st+1:en]); s=s[:m.start()]+new+s[en+1:]; bump('shouldExecute'); pos=m.start()+len(new)
            else: pos=en
    for v in sv:
        V=re.escape(v)
        pos=0
        while True:
            m=re.compile(r'(?<![\w.$])%s\.block\s*=\s*'%V).search(s,pos)
            if not m: break
            # find end of statement at depth 0
            i=m.end(); d=0; q=None
            while i<len(s):
                c=s[i]
                if q:
                    if c=='\\': i+=2; continue
                    if c==q: q=None
                elif c in '"\'': q=c
                elif c in '([{': d+=1
                elif c in ')]}': d-=1
                elif d==0 and (c==';' or (not java and c=='\n')): break
                i+=1
            expr=s[m.end():i].rstrip()
            new='%s.updateScope(%s)'%(v,expr)
            s=s[:m.start()]+new+s[m.start()+len(s[m.start():i].rstrip()):]; bump('block'); pos=m.start()+len(new)
    if not java:
        # The remap writes the Java form of companion and object members; Kotlin names them as properties.
        s,n=re.subn(r'\b(Composer|Alignment|ComposeUiNode)\.Companion\.get(\w+)\(\)',r'\1.\2',s); stats['kt-companion']=stats.get('kt-companion',0)+n
        s,n=re.subn(r'\bArrangement\.INSTANCE\.get(\w+)\(\)',r'Arrangement.\1',s); stats['kt-arrangement']=stats.get('kt-arrangement',0)+n
        if 'RectangleShapeKt.getRectangleShape()' in s:
            s=s.replace('RectangleShapeKt.getRectangleShape()','RectangleShape').replace('import androidx.compose.ui.graphics.RectangleShapeKt\n','import androidx.compose.ui.graphics.RectangleShape\n'); bump('kt-rectangle')
    if s!=o: open(path,'w',encoding='utf-8').write(s); return True
    return False
files=[os.path.join(dp,f) for dp,_,fn in os.walk(ROOT) for f in fn if f.endswith(('.java','.kt'))]
n=sum(fix(p) for p in files)
print(n,'files',stats)
