/*
 * Serializes a batch of log records into one OTLP ExportLogsServiceRequest protobuf byte array.
 * encode builds the message bottom-up: each nested message is written into its own ProtoWriter,
 * turned into bytes, and embedded in its parent as a length-delimited field. The Resource is
 * finished first, then the ScopeLogs, then the ResourceLogs and finally the request. Attributes
 * are sorted by key through the two comparators, so equal inputs give identical bytes. The class
 * keeps no state beyond the eagerly created INSTANCE.
 */
package net.sydalor.android.kg0;

import com.onesignal.logger.LogSeverity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class OtlpLogEncoder{
    public static final OtlpLogEncoder INSTANCE;
    static{
        OtlpLogEncoder otlpLogEncoder=new OtlpLogEncoder();
        INSTANCE=otlpLogEncoder;
    }
    private OtlpLogEncoder(){
    }
    /**
     * Both arguments must be non-null, and records must hold LogRecord objects. An empty records
     * list still yields a request carrying the resource and a scope with no records.
     */
    public static byte[] encode(List records,Map resourceAttributes){
        Intrinsics.checkNotNullParameter(resourceAttributes,"resourceAttributes");
        Intrinsics.checkNotNullParameter(records,"records");
        // Outermost container, assembled last: field 1 gets the Resource and field 2 gets the
        // ScopeLogs.
        ProtoWriter resourceLogs=new ProtoWriter();// len-delimited output for ResourceLogs
        OtlpLogEncoder otlpLogEncoder=OtlpLogEncoder.INSTANCE;
        otlpLogEncoder.getClass();
        Map hashMapCombined=MapsKt.createMapBuilder();
        hashMapCombined.putAll(resourceAttributes);
        // Written after putAll, so this service.name replaces any value the caller supplied for
        // that key.
        hashMapCombined.put("service.name","OneSignalDeviceSDK");
        Map allAttributes=MapsKt.build(hashMapCombined);
        ProtoWriter resource=new ProtoWriter();// len-delimited output for Resource
        List sortedEntries=CollectionsKt.sortedWith((Iterable)allAttributes.entrySet(),new ResourceKeyComparator());
        for(Object obj:sortedEntries){
            Map.Entry entry=(Map.Entry)obj;
            String k=(String)entry.getKey();
            String v=(String)entry.getValue();
            ProtoWriter kv=new ProtoWriter();// len-delimited output for KeyValue
            kv.writeStringField(1,k);
            otlpLogEncoder.getClass();
            byte[] anyValueBytes;
            ProtoWriter anyValue=new ProtoWriter();// len-delimited output for AnyValue
            // An empty value leaves the AnyValue with no field set rather than writing an empty
            // string.
            if(v.length()>0){
                anyValue.writeStringField(1,v);
            }
            anyValueBytes=anyValue.toByteArray();
            kv.writeBytesField(2,anyValueBytes);
            byte[] kvBytes=kv.toByteArray();
            resource.writeBytesField(1,kvBytes);
        }
        byte[] resourceBytes=resource.toByteArray();
        resourceLogs.writeBytesField(1,resourceBytes);
        ProtoWriter scopeLogs=new ProtoWriter();// len-delimited output for ScopeLogs
        ProtoWriter scope=new ProtoWriter();// len-delimited output for InstrumentationScope
        // The scope name is the fixed string loggerBuilder; each record below is appended to this
        // ScopeLogs as field 2.
        scope.writeStringField(1,"loggerBuilder");
        byte[] scopeBytes=scope.toByteArray();
        scopeLogs.writeBytesField(1,scopeBytes);
        Iterator<LogRecord> itRecords=records.iterator();
        while(itRecords.hasNext()){
            LogRecord r=itRecords.next();
            ProtoWriter rec=new ProtoWriter();// len-delimited output for LogRecord
            long timeNs=r.timeUnixNanos;
            rec.writeFixed64Field(1,timeNs);
            LogSeverity severity=r.severity;
            long severityNum=(long)severity.getSeverityNumber();
            // Written by hand as tag then value. The same tag 16 is later reused for the bool
            // field of each boolean AnyValue, since that is also field 2 with varint wire type.
            long fieldSeverityNumber=16;// tag of field 2 with varint wire type
            rec.writeVarint(fieldSeverityNumber);
            rec.writeVarint(severityNum);
            String severityText=severity.getSeverityText();
            rec.writeStringField(3,severityText);
            String body=r.body;
            byte[] anyValueBytes;
            ProtoWriter anyValue=new ProtoWriter();// len-delimited output for AnyValue
            if(body.length()>0){
                anyValue.writeStringField(1,body);
            }
            anyValueBytes=anyValue.toByteArray();
            rec.writeBytesField(5,anyValueBytes);
            Map boolAttributes=r.boolAttributes;
            List sortedBoolEntries=CollectionsKt.sortedWith((Iterable)boolAttributes.entrySet(),new AttributeKeyComparator());
            // One counter spans both boolean and string attributes, capping a record at 128
            // attributes in total, with booleans taken first. For example, 100 booleans and 50
            // strings keep all the booleans and the first 28 strings by key.
            int cnt=0;
            Iterator it=sortedBoolEntries.iterator();
            while(it.hasNext()){
                Map.Entry<String,Boolean> entry=(Map.Entry)it.next();
                String k=(String)entry.getKey();
                Boolean vObj=(Boolean)entry.getValue();
                if(!(cnt<128)){
                    break;
                }
                int v=vObj?1:0;
                ProtoWriter kv=new ProtoWriter();// len-delimited
                kv.writeStringField(1,k);
                ProtoWriter boolValue=new ProtoWriter();
                boolValue.writeVarint(fieldSeverityNumber);
                boolValue.writeVarint((long)v);
                byte[] valBytes=boolValue.toByteArray();
                kv.writeBytesField(2,valBytes);
                byte[] kvBytes=kv.toByteArray();
                rec.writeBytesField(6,kvBytes);
                cnt++;
            }
            Map attributes=r.attributes;
            List sortedEntries2=CollectionsKt.sortedWith((Iterable)attributes.entrySet(),new ResourceKeyComparator());
            Iterator it2=sortedEntries2.iterator();
            while(it2.hasNext()){
                Map.Entry entry=(Map.Entry)it2.next();
                String k2=(String)entry.getKey();
                String v2=(String)entry.getValue();
                if(!(cnt<128)){
                    break;
                }
                // Values longer than 32000 UTF-16 code units are cut to their first 32000 before
                // encoding.
                String sub=v2.length()>32000?v2.substring(0,32000):v2;
                ProtoWriter kv=new ProtoWriter();
                kv.writeStringField(1,k2);
                otlpLogEncoder.getClass();
                byte[] attrValueBytes;
                ProtoWriter anyValue2=new ProtoWriter();
                if(sub.length()>0){
                    anyValue2.writeStringField(1,sub);
                }
                attrValueBytes=anyValue2.toByteArray();
                kv.writeBytesField(2,attrValueBytes);
                byte[] kvBytes=kv.toByteArray();
                rec.writeBytesField(6,kvBytes);
                cnt++;
            }
            // Field 11 receives the same timestamp as field 1.
            rec.writeFixed64Field(11,timeNs);
            byte[] recBytes=rec.toByteArray();
            scopeLogs.writeBytesField(2,recBytes);
        }// end while
        byte[] scopeBytes2=scopeLogs.toByteArray();
        resourceLogs.writeBytesField(2,scopeBytes2);
        byte[] resourceLogsBytes=resourceLogs.toByteArray();
        ProtoWriter request=new ProtoWriter();// len-delimited output for ExportLogsServiceRequest
        request.writeBytesField(1,resourceLogsBytes);
        return request.toByteArray();
    }
}
