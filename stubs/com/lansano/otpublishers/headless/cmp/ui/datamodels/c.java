// Stands in for the unserved consent SDK: the vendor details screen's labels
package com.lansano.otpublishers.headless.cmp.ui.datamodels;

public class c {
    public final boolean useRtl;
    public final boolean isIab2v2;
    public final String vendorsPolicyText;
    public final String legIntClaimPolicyText;
    public final String consentPurposeText;
    public final String legitimateInterestPurposesText;
    public final String specialPurposesText;
    public final String specialFeaturesText;
    public final String featuresText;
    public final String lifespanText;
    public final String lifespanTextDay;
    public final String lifespanTextDays;
    public final String lifespanTextMonth;
    public final String lifespanTextMonths;
    public final String disclosureSubHeader;
    public final String nonCookieUsageText;
    public final String storagePurposesText;
    public final String storageDomainText;
    public final String storageIdentifierHeader;
    public final String storageIdentifierType;
    public final String dataRetentionPeriod;
    public final String dataDeclarationText;
    public final String stdRetention;
    public final String domainsUsedText;
    public final String domainUse;
    public final String sdkListText;
    public final String generalVendorsPolicyText;
    public final boolean showTogglesForGeneralVendors;
    public final Object property;

    public c(boolean useRtl, boolean isIab2v2, String vendorsPolicyText, String legIntClaimPolicyText, String consentPurposeText, String legitimateInterestPurposesText, String specialPurposesText, String specialFeaturesText, String featuresText, String lifespanText, String lifespanTextDay, String lifespanTextDays, String lifespanTextMonth, String lifespanTextMonths, String disclosureSubHeader, String nonCookieUsageText, String storagePurposesText, String storageDomainText, String storageIdentifierHeader, String storageIdentifierType, String dataRetentionPeriod, String dataDeclarationText, String stdRetention, String domainsUsedText, String domainUse, String sdkListText, String generalVendorsPolicyText, boolean showTogglesForGeneralVendors, Object property) {
        this.useRtl = useRtl;
        this.isIab2v2 = isIab2v2;
        this.vendorsPolicyText = vendorsPolicyText;
        this.legIntClaimPolicyText = legIntClaimPolicyText;
        this.consentPurposeText = consentPurposeText;
        this.legitimateInterestPurposesText = legitimateInterestPurposesText;
        this.specialPurposesText = specialPurposesText;
        this.specialFeaturesText = specialFeaturesText;
        this.featuresText = featuresText;
        this.lifespanText = lifespanText;
        this.lifespanTextDay = lifespanTextDay;
        this.lifespanTextDays = lifespanTextDays;
        this.lifespanTextMonth = lifespanTextMonth;
        this.lifespanTextMonths = lifespanTextMonths;
        this.disclosureSubHeader = disclosureSubHeader;
        this.nonCookieUsageText = nonCookieUsageText;
        this.storagePurposesText = storagePurposesText;
        this.storageDomainText = storageDomainText;
        this.storageIdentifierHeader = storageIdentifierHeader;
        this.storageIdentifierType = storageIdentifierType;
        this.dataRetentionPeriod = dataRetentionPeriod;
        this.dataDeclarationText = dataDeclarationText;
        this.stdRetention = stdRetention;
        this.domainsUsedText = domainsUsedText;
        this.domainUse = domainUse;
        this.sdkListText = sdkListText;
        this.generalVendorsPolicyText = generalVendorsPolicyText;
        this.showTogglesForGeneralVendors = showTogglesForGeneralVendors;
        this.property = property;
    }
}
