/*
 * Builds fixed cipher parameter templates once, when the class loads: two GCM, two CTR, two
 * CTR-with-MAC, and three nonce-based sets. Each template is created in its own try block, and any
 * exception from a builder is rethrown wrapped in zzhpc. Because this happens in a static
 * initializer, such a failure surfaces as ExceptionInInitializerError, and the class cannot be
 * used afterwards.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzhpc;

public abstract class KeyTemplates {
    public static final CtrCipherParams CTR_128_TEMPLATE;
    public static final CtrCipherParams CTR_256_TEMPLATE;
    public static final NonceCipherParams DEFAULT_TEMPLATE;
    public static final GcmCipherParams GCM_128_TEMPLATE;
    public static final GcmCipherParams GCM_256_TEMPLATE;
    public static final CtrMacCipherParams HMAC_128_TEMPLATE;
    public static final CtrMacCipherParams HMAC_256_TEMPLATE;
    public static final NonceCipherParams SHORT_KEY_TEMPLATE_A;
    public static final NonceCipherParams SHORT_KEY_TEMPLATE_B;
    public static final NonceCipherParams SHORT_KEY_TEMPLATE_C;

    static {
        // These enum constants are read once and reused: tagVariant goes to the MAC templates,
        // ivVariant to CTR, and gcmVariant to GCM.
        KeyOption standardOption = KeyOption.STANDARD;
        TagVariant tagVariant = TagVariant.DEFAULT;
        IvVariant ivVariant = IvVariant.DEFAULT;
        GcmVariant gcmVariant = GcmVariant.DEFAULT;
        GcmCipherParams gcm128;
        try {
            // Builder type 1 is used for GCM. Only the key size differs between the two GCM
            // templates: 16 here and 32 below, matching 128 and 256 bits. IV and tag sizes use the
            // builder defaults.
            CipherParamsBuilder builder = new CipherParamsBuilder(1);
            builder.useDefaultIvSize();
            builder.setKeySize(16);
            builder.useDefaultTagSize();
            builder.variant = gcmVariant;
            gcm128 = builder.buildGcm();
        } catch (Exception e) {
            throw new zzhpc(e);
        }
        GCM_128_TEMPLATE = gcm128;
        GcmCipherParams gcm256;
        try {
            CipherParamsBuilder builder2 = new CipherParamsBuilder(1);
            builder2.useDefaultIvSize();
            builder2.setKeySize(32);
            builder2.useDefaultTagSize();
            builder2.variant = gcmVariant;
            gcm256 = builder2.buildGcm();
        } catch (Exception e) {
            throw new zzhpc(e);
        }
        GCM_256_TEMPLATE = gcm256;
        CtrCipherParams ctr128;
        try {
            // Builder type 0 is used for CTR. The IV size is set explicitly to 16, unlike GCM,
            // which uses the default IV size.
            CipherParamsBuilder builder3 = new CipherParamsBuilder(0);
            builder3.setIvSize(16);
            builder3.setKeySize(16);
            builder3.useDefaultTagSize();
            builder3.variant = ivVariant;
            ctr128 = builder3.buildCtr();
        } catch (Exception e) {
            throw new zzhpc(e);
        }
        CTR_128_TEMPLATE = ctr128;
        CtrCipherParams ctr256;
        try {
            CipherParamsBuilder builder4 = new CipherParamsBuilder(0);
            builder4.setIvSize(16);
            builder4.setKeySize(32);
            builder4.useDefaultTagSize();
            builder4.variant = ivVariant;
            ctr256 = builder4.buildCtr();
        } catch (Exception e) {
            throw new zzhpc(e);
        }
        CTR_256_TEMPLATE = ctr256;
        CtrMacCipherParams hmac128;
        try {
            // The 128 and 256 MAC templates differ only in AES key size and tag size, which are 16
            // and 16 here and 32 and 32 below. The MAC key stays at 32 and the IV at 16, and both
            // use the DIGEST hash option.
            MacParamsBuilder macBuilder = new MacParamsBuilder(5);
            macBuilder.setAesKeySize(16);
            macBuilder.setMacKeySize(32);
            macBuilder.setTagSize(16);
            macBuilder.setIvSize(16);
            macBuilder.variant = tagVariant;
            macBuilder.hashType = KeyOption.DIGEST;
            hmac128 = macBuilder.build();
        } catch (Exception e) {
            throw new zzhpc(e);
        }
        HMAC_128_TEMPLATE = hmac128;
        CtrMacCipherParams hmac256;
        try {
            MacParamsBuilder macBuilder2 = new MacParamsBuilder(5);
            macBuilder2.setAesKeySize(32);
            macBuilder2.setMacKeySize(32);
            macBuilder2.setTagSize(32);
            macBuilder2.setIvSize(16);
            macBuilder2.variant = tagVariant;
            macBuilder2.hashType = KeyOption.DIGEST;
            hmac256 = macBuilder2.build();
        } catch (Exception e) {
            throw new zzhpc(e);
        }
        HMAC_256_TEMPLATE = hmac256;
        NonceCipherParams shortKeyA;
        try {
            // The three nonce templates differ by option and number: EXTENDED with 12, STANDARD
            // with 12, and STANDARD with 8.
            shortKeyA = NonceCipherParams.create(KeyOption.EXTENDED, 12);
        } catch (Exception e) {
            throw new zzhpc(e);
        }
        SHORT_KEY_TEMPLATE_A = shortKeyA;
        NonceCipherParams shortKeyB;
        try {
            shortKeyB = NonceCipherParams.create(standardOption, 12);
        } catch (Exception e) {
            throw new zzhpc(e);
        }
        SHORT_KEY_TEMPLATE_B = shortKeyB;
        NonceCipherParams shortKeyC;
        try {
            shortKeyC = NonceCipherParams.create(standardOption, 8);
        } catch (Exception e) {
            throw new zzhpc(e);
        }
        SHORT_KEY_TEMPLATE_C = shortKeyC;
        // DEFAULT_TEMPLATE is the same object as SHORT_KEY_TEMPLATE_C, not a separate instance.
        DEFAULT_TEMPLATE = SHORT_KEY_TEMPLATE_C;
    }
}
