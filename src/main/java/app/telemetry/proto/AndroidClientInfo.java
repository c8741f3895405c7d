/*
 * Holds twelve final, nullable device and build attributes with value equality, hashing and a
 * readable string form. equals compares every field, treating null as equal only to null. hashCode
 * folds each field's hash in with the multiplier 1000003. Both methods and toString walk the
 * fields in constructor order, and because equals and hashCode cover the same twelve fields, equal
 * objects get equal hash codes.
 */
package app.telemetry.proto;

/**
 * EncoderConfigurator registers a single encoder for both this class and BaseEvent, so an instance
 * is encoded whether it is looked up by either class.
 */
public final class AndroidClientInfo extends BaseEvent {
    public final String applicationBuild;
    public final String country;
    public final String device;
    public final String fingerprint;
    public final String hardware;
    public final String locale;
    public final String manufacturer;
    public final String mccMnc;
    public final String model;
    public final String osBuild;
    public final String product;
    /**
     * sdkVersion is a boxed Integer so that, like the strings, it can be absent.
     */
    public final Integer sdkVersion;

    /**
     * Arguments are stored as given without checks, so any field may be null; this parameter
     * order, not the field declaration order, is the order the other methods follow.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so a null argument is unequal here and never reaches the
        // cast.
        if (!(obj instanceof BaseEvent)) {
            return false;
        }
        // Fields are read into locals and then compared one by one in constructor order, returning
        // false at the first mismatch.
        Integer sdkVersion = this.sdkVersion;
        String model = this.model;
        String hardware = this.hardware;
        String device = this.device;
        String product = this.product;
        String osBuild = this.osBuild;
        String manufacturer = this.manufacturer;
        String fingerprint = this.fingerprint;
        String locale = this.locale;
        String country = this.country;
        String mccMnc = this.mccMnc;
        String applicationBuild = this.applicationBuild;
        AndroidClientInfo androidClientInfo = (AndroidClientInfo) obj;
        // Each field follows the same rule: null matches only null, and otherwise Integer or
        // String equals decides, so two distinct Integer boxes holding 5 are equal.
        if (sdkVersion == null) {
            if (androidClientInfo.sdkVersion != null) {
                return false;
            }
        } else if (!sdkVersion.equals(androidClientInfo.sdkVersion)) {
            return false;
        }
        if (model == null) {
            if (androidClientInfo.model != null) {
                return false;
            }
        } else if (!model.equals(androidClientInfo.model)) {
            return false;
        }
        if (hardware == null) {
            if (androidClientInfo.hardware != null) {
                return false;
            }
        } else if (!hardware.equals(androidClientInfo.hardware)) {
            return false;
        }
        if (device == null) {
            if (androidClientInfo.device != null) {
                return false;
            }
        } else if (!device.equals(androidClientInfo.device)) {
            return false;
        }
        if (product == null) {
            if (androidClientInfo.product != null) {
                return false;
            }
        } else if (!product.equals(androidClientInfo.product)) {
            return false;
        }
        if (osBuild == null) {
            if (androidClientInfo.osBuild != null) {
                return false;
            }
        } else if (!osBuild.equals(androidClientInfo.osBuild)) {
            return false;
        }
        if (manufacturer == null) {
            if (androidClientInfo.manufacturer != null) {
                return false;
            }
        } else if (!manufacturer.equals(androidClientInfo.manufacturer)) {
            return false;
        }
        if (fingerprint == null) {
            if (androidClientInfo.fingerprint != null) {
                return false;
            }
        } else if (!fingerprint.equals(androidClientInfo.fingerprint)) {
            return false;
        }
        if (locale == null) {
            if (androidClientInfo.locale != null) {
                return false;
            }
        } else if (!locale.equals(androidClientInfo.locale)) {
            return false;
        }
        if (country == null) {
            if (androidClientInfo.country != null) {
                return false;
            }
        } else if (!country.equals(androidClientInfo.country)) {
            return false;
        }
        if (mccMnc == null) {
            if (androidClientInfo.mccMnc != null) {
                return false;
            }
        } else if (!mccMnc.equals(androidClientInfo.mccMnc)) {
            return false;
        }
        // The last field is compared inline with the same null rule, and its result is the
        // method's result.
        return applicationBuild == null ? androidClientInfo.applicationBuild == null : applicationBuild.equals(androidClientInfo.applicationBuild);
    }

    @Override
    public final int hashCode() {
        Integer sdkVersion = this.sdkVersion;
        int sdkVersionHash = sdkVersion == null ? 0 : sdkVersion.hashCode();
        String model = this.model;
        // The hash starts as (sdkVersion hash ^ 1000003) * 1000003, and each later field is XORed
        // in and multiplied by 1000003 again, with int overflow wrapping silently; with sdkVersion
        // null the start is 1000003 * 1000003 = 1000006000009, which wraps to -721379959.
        int upToSdkVersion = (sdkVersionHash ^ 1000003) * 1000003;
        int modelHash = model == null ? 0 : model.hashCode();
        String hardware = this.hardware;
        int upToModel = (upToSdkVersion ^ modelHash) * 1000003;
        int hardwareHash = hardware == null ? 0 : hardware.hashCode();
        String device = this.device;
        int upToHardware = (upToModel ^ hardwareHash) * 1000003;
        int deviceHash = device == null ? 0 : device.hashCode();
        String product = this.product;
        int upToDevice = (upToHardware ^ deviceHash) * 1000003;
        int productHash = product == null ? 0 : product.hashCode();
        String osBuild = this.osBuild;
        int upToProduct = (upToDevice ^ productHash) * 1000003;
        int osBuildHash = osBuild == null ? 0 : osBuild.hashCode();
        String manufacturer = this.manufacturer;
        int upToOsBuild = (upToProduct ^ osBuildHash) * 1000003;
        int manufacturerHash = manufacturer == null ? 0 : manufacturer.hashCode();
        String fingerprint = this.fingerprint;
        int upToManufacturer = (upToOsBuild ^ manufacturerHash) * 1000003;
        int fingerprintHash = fingerprint == null ? 0 : fingerprint.hashCode();
        String locale = this.locale;
        int upToFingerprint = (upToManufacturer ^ fingerprintHash) * 1000003;
        int localeHash = locale == null ? 0 : locale.hashCode();
        String country = this.country;
        int upToLocale = (upToFingerprint ^ localeHash) * 1000003;
        int countryHash = country == null ? 0 : country.hashCode();
        String mccMnc = this.mccMnc;
        int upToCountry = (upToLocale ^ countryHash) * 1000003;
        int mccMncHash = mccMnc == null ? 0 : mccMnc.hashCode();
        String applicationBuild = this.applicationBuild;
        // applicationBuild's hash is XORed in last with no final multiply; a null field adds 0 at
        // its step.
        return (applicationBuild != null ? applicationBuild.hashCode() : 0) ^ ((upToCountry ^ mccMncHash) * 1000003);
    }

    @Override
    public final String toString() {
        Integer sdkVersion = this.sdkVersion;
        String model = this.model;
        String hardware = this.hardware;
        String device = this.device;
        String product = this.product;
        String osBuild = this.osBuild;
        String manufacturer = this.manufacturer;
        String fingerprint = this.fingerprint;
        String locale = this.locale;
        String country = this.country;
        String mccMnc = this.mccMnc;
        String applicationBuild = this.applicationBuild;
        // A null field prints as the text null, because StringBuilder.append writes that for a
        // null reference.
        StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=");
        sb.append(sdkVersion);
        sb.append(", model=");
        sb.append(model);
        sb.append(", hardware=");
        sb.append(hardware);
        sb.append(", device=");
        sb.append(device);
        sb.append(", product=");
        sb.append(product);
        sb.append(", osBuild=");
        sb.append(osBuild);
        sb.append(", manufacturer=");
        sb.append(manufacturer);
        sb.append(", fingerprint=");
        sb.append(fingerprint);
        sb.append(", locale=");
        sb.append(locale);
        sb.append(", country=");
        sb.append(country);
        sb.append(", mccMnc=");
        sb.append(mccMnc);
        sb.append(", applicationBuild=");
        sb.append(applicationBuild);
        sb.append("}");
        return sb.toString();
    }
}
