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
    if 'androidx.compose.' not in s: return False
    if java:
        cv=set(re.findall(r'\bComposer\s+(\w+)\s*[=;,)]',s))
        sv=set(re.findall(r'\bScopeUpdateScope\s+(\w+)\s*[=;,)]',s))
    else:
        cv=set(re.findall(r'\b(\w+)\s*:\s*(?:[\w.]+\.)?Composer\b',s))|set(re.findall(r'\b(?:val|var)\s+(\w+)\s*=\s*\w+\s+as\s+(?:[\w.]+\.)?Composer\b',s))
        sv=set(re.findall(r'\b(\w+)\s*:\s*(?:[\w.]+\.)?ScopeUpdateScope\b',s))|set(re.findall(r'\b(?:val|var)\s+(\w+)\s*=\s*\w+\.endRestartGroup\(\)',s))
    if java:
        # One-letter members called on a cast, ((Composer) x).g(...), as the obfuscated runtime names them.
        for short,full in (('[egh]','changed'),('i','changedInstance'),('k','consume')):
            s,n=re.subn(r'(\(\((?:androidx\.compose\.runtime\.)?Composer\) [\w.]+\))\.%s\('%short,r'\1.%s('%full,s)
            if n: stats['cast-'+full]=stats.get('cast-'+full,0)+n
    for v in cv:
        V=re.escape(v)
        def sub(p,r,k):
            nonlocal s
            s2,n=re.subn(r'(?<![\w.$])%s\.%s'%(V,p),v+r[1:],s)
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
        # The same members under the short names of the obfuscated runtime.
        sub(r'O\(\)','V.rememberedValue()','remembered')
        sub(r'm0\(','V.updateRememberedValue(','remembered')
        sub(r'q\(false\)','V.endReplaceGroup()','end')
        sub(r'q\(true\)','V.endNode()','endnode')
        sub(r'b0\(','V.startReplaceGroup(','startgroup')
        sub(r'd0\(','V.startRestartGroup(','startgroup')
        sub(r'U\(\)','V.skipToGroupEnd()','skip')
        sub(r'u\(\)','V.endRestartGroup()','endrestart')
        sub(r'k\(','V.consume(','consume')
        sub(r'[egh]\(','V.changed(','changed')
        sub(r'i\(','V.changedInstance(','changed')
        sub(r'f0\(\)','V.startReusableNode()','node')
        sub(r'l\(','V.createNode(','node')
        sub(r'p0\(\)','V.useNode()','usenode')
        if java:
            sub(r'm\(\)','V.getCurrentCompositionLocalMap()','localmap')
            sub(r'T\b(?!\s*\()','V.getCompositeKeyHashCode()','keyhash')
            sub(r'S\b(?!\s*\()','V.getInserting()','inserting')
        else:
            sub(r'm\(\)','V.currentCompositionLocalMap','localmap')
            sub(r'T\b(?!\s*\()','V.compositeKeyHashCode','keyhash')
            sub(r'S\b(?!\s*\()','V.inserting','inserting')
        # shouldExecute(int, boolean) -> shouldExecute(boolean, int)
        pos=0
        while True:
            m=re.compile(r'(?<![\w.$])%s\.(shouldExecute|shouldRender|shouldRun|R)\('%V).search(s,pos)
            if not m: break
            st=m.end()-1; en=close(s,st)
            if en<0: break
            args=split_args(s[st+1:en])
            a0=args[0].strip() if len(args)==2 else ''
            isint=bool(re.search(r'(&|\band)\s*1\b',a0)) or (re.fullmatch(r'\w+',a0 or '-') is not None and re.search(r'(\bint\s+%s\b|\b(val|var)\s+%s\s*(:\s*Int\b|=[^\n]*\band\s+1\b))'%(a0,a0),s) is not None)
            if len(args)==2 and isint:
                new='%s.shouldExecute(%s, %s)'%(v,args[1].strip(),args[0].strip())
                s=s[:m.start()]+new+s[en+1:]; bump('shouldExecute'); pos=m.start()+len(new)
            elif m.group(1)!='shouldExecute' and len(args)==2:
                new='%s.shouldExecute(%s)'%(v,s[st+1:en]); s=s[:m.start()]+new+s[en+1:]; bump('shouldExecute'); pos=m.start()+len(new)
            else: pos=en
    for v in sv:
        V=re.escape(v)
        pos=0
        while True:
            m=re.compile(r'(?<![\w.$])%s\.(?:block|updateBlock|d)\s*=\s*'%V).search(s,pos)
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
    # Older runtimes ran a node check after the key hash setter (the removed deactivated-node
    # assertion); Compose 1.8 and 1.9 have no such callback, so the call and its local go.
    CHECK=r'(?:ApplyOnDeactivatedNodeAssertion|nodeCheck|initCallback|ON_DEACTIVATED_CHECK|InitNode|INIT_NODE|ON_INIT|onAttach|ON_ATTACH|APPLY_DEFERRED|applyNode|nodeCallback|InitBlock|INIT_BLOCK|Init|ApplyInit|applyDeactivationCheck|initNode|reuseSetter|APPLY_MODIFIER|MARK_SETTER|applyCheck|applyOnAttach|attachBlock|applyDeferredSetters)'
    names=set()
    def drop_decl(mm):
        names.add(mm.group(1)); bump('check-local'); return ''
    UN=r'(?:androidx\.compose\.ui\.node\.)?ComposeUiNode'
    s=re.sub(r'(?m)^[ \t]*(?:final\s+)?(?:val\s+|var\s+|[\w.]+\s+)(\w+)\s*=\s*%s\.%s\s*;?[ \t]*\n'%(UN,CHECK),drop_decl,s)
    arg=r'(?:%s\.%s%s)'%(UN,CHECK,''.join('|\\b%s\\b'%re.escape(n) for n in names))
    s,n=re.subn(r'(?m)^[ \t]*[\w.]+\.\w+\(\s*\w+\s*,\s*%s\s*\)\s*;?[ \t]*\n'%arg,'',s)
    if n: stats['check-call']=stats.get('check-call',0)+n
    s,n=re.subn(r'\bComposerUtils\.setKeyHashAndApply\(([^,()]+),\s*(\w+),\s*([^,()]+(?:\(\))?),\s*\w+,\s*%s\s*\)'%arg,r'ComposerUtils.setKeyHashAndApply(\1, \2, \3)',s)
    if n: stats['check-call']=stats.get('check-call',0)+n
    # Alignment.Vertical and Arrangement.Vertical (or .Horizontal) both imported: the arrangement
    # ones are written qualified, since their values come from Arrangement.
    for nm in ('Vertical','Horizontal'):
        ia='import androidx.compose.foundation.layout.Arrangement.%s;\n'%nm
        if java and ia in s and 'import androidx.compose.ui.Alignment.%s;'%nm in s and 'import androidx.compose.foundation.layout.Arrangement;' in s:
            s=s.replace(ia,'')
            s=re.sub(r'(?<![\w.])%s(\s+\w+\s*=\s*Arrangement\.)'%nm,r'Arrangement.%s\1'%nm,s); bump('qualified-arrangement')
    # ComposableLambdaImpl(key, block, tracked) in the callers; the runtime's constructor takes
    # (key, tracked, block).
    if java:
        pat=re.compile(r'\bnew ComposableLambdaImpl\(')
        pos=0
        while True:
            mm=pat.search(s,pos)
            if not mm: break
            en=close(s,mm.end()-1)
            if en<0: break
            a=split_args(s[mm.end():en])
            if len(a)==3 and a[2].strip() in ('true','false') and a[1].strip() not in ('true','false'):
                new='new ComposableLambdaImpl(%s, %s, %s)'%(a[0].strip(),a[2].strip(),a[1].strip())
                s=s[:mm.start()]+new+s[en+1:]; bump('lambda-args'); pos=mm.start()+len(new)
            else: pos=en
    # androidx.compose.runtime.d is the obfuscated snapshot-state facade: i = mutableStateOf,
    # f = mutableIntStateOf, e = mutableFloatStateOf, c and d = derivedStateOf (with and without a
    # policy), l = snapshotFlow; k(value, composer) = rememberUpdatedState (Java only:
    # Kotlin cannot pass the composer to a composable).
    for short,(jf,kf,extra) in {'i':('SnapshotStateKt.mutableStateOf','mutableStateOf',', androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()'),
                                'f':('SnapshotIntStateKt.mutableIntStateOf','mutableIntStateOf',''),
                                'e':('PrimitiveSnapshotStateKt.mutableFloatStateOf','mutableFloatStateOf',''),
                                'k':('SnapshotStateKt.rememberUpdatedState','',', 0'),
                                'c':('SnapshotStateKt.derivedStateOf','derivedStateOf',''),
                                'd':('SnapshotStateKt.derivedStateOf','derivedStateOf',''),
                                'l':('SnapshotStateKt.snapshotFlow','snapshotFlow','')}.items():
        if not java and not kf: continue
        pat=re.compile(r'\bandroidx\.compose\.runtime\.d\.%s\('%short)
        pos=0
        while True:
            mm=pat.search(s,pos)
            if not mm: break
            en=close(s,mm.end()-1)
            if en<0: break
            a=s[mm.end():en]
            new=('androidx.compose.runtime.%s(%s%s)'%(jf,a,extra)) if java else ('androidx.compose.runtime.%s(%s)'%(kf,a))
            if short=='k': new='((androidx.compose.runtime.MutableState) %s)'%new
            s=s[:mm.start()]+new+s[en+1:]; bump('state-factory'); pos=mm.start()+len(new)
    # Dp-taking calls that Java cannot name: Arrangement.spacedBy(Dp) and Dp's equality go
    # through the float bridges in layout/DpModifiers.kt (LayoutModifiers.spacedBy).
    s,n=re.subn(r'(?<![\w.])(?:androidx\.compose\.foundation\.layout\.)?Arrangement\.spacedBy\(' if java else r'(?<![\w.])androidx\.compose\.foundation\.layout\.Arrangement\.spacedBy\(',
                'net.sydalor.android.layout.LayoutModifiers.spacedBy(',s)
    if n: stats['spacedBy']=stats.get('spacedBy',0)+n
    if java and 'import androidx.compose.ui.unit.Dp;' in s:
        s,n=re.subn(r'(?<![\w.])Dp\.isEqual\(','net.sydalor.android.layout.DpModifiers.isEqual(',s)
        if n: stats['dp-equal']=stats.get('dp-equal',0)+n
    # The size facade's field read (no call) is the preset whole-size fill element.
    s,n=re.subn(r'(?<![\w$])((?:net\.sydalor\.android\.layout\.)?LayoutModifiers)\.fillMaxWidth\b(?!\s*\()',r'\1.fillMaxSize(androidx.compose.ui.Modifier.Companion)',s)
    if n: stats['fill-preset']=stats.get('fill-preset',0)+n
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
