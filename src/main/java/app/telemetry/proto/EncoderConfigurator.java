/*
 * Tells a Firebase encoder configuration which ObjectEncoder handles each telemetry type. Every
 * type is registered under both its interface or base class and its implementation class, and both
 * point to the same singleton encoder, so lookup by either class reaches it. configure adds twelve
 * registrations covering six encoders.
 */
package app.telemetry.proto;

import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

public final class EncoderConfigurator implements Configurator {
    /**
     * The class keeps no state, so this one shared object can configure any number of
     * EncoderConfig builders.
     */
    public static final EncoderConfigurator INSTANCE = new EncoderConfigurator();

    public EncoderConfigurator() {
    }

    @Override // com.google.firebase.encoders.config.Configurator
    public final void configure(EncoderConfig encoderConfig) {
        // LogRequest and LogRequestImpl share LogRequestEncoder, whose encode reads logEvents
        // through a cast to LogRequestImpl.
        encoderConfig.registerEncoder(LogRequest.class, LogRequestEncoder.INSTANCE);
        encoderConfig.registerEncoder(LogRequestImpl.class, LogRequestEncoder.INSTANCE);
        encoderConfig.registerEncoder(LogEvent.class, LogEventEncoder.INSTANCE);
        encoderConfig.registerEncoder(LogEventImpl.class, LogEventEncoder.INSTANCE);
        encoderConfig.registerEncoder(ClientInfo.class, ClientInfoEncoder.INSTANCE);
        encoderConfig.registerEncoder(ClientInfoImpl.class, ClientInfoEncoder.INSTANCE);
        // One AndroidClientInfoEncoder instance serves both BaseEvent and its subclass AndroidClientInfo.
        // Registering both classes means an object of either runtime class finds an encoder.
        encoderConfig.registerEncoder(BaseEvent.class, AndroidClientInfoEncoder.INSTANCE);
        encoderConfig.registerEncoder(AndroidClientInfo.class, AndroidClientInfoEncoder.INSTANCE);
        encoderConfig.registerEncoder(NetworkConnectionInfo.class, NetworkConnectionInfoEncoder.INSTANCE);
        encoderConfig.registerEncoder(NetworkConnectionInfoImpl.class, NetworkConnectionInfoEncoder.INSTANCE);
        encoderConfig.registerEncoder(QosData.class, QosDataEncoder.INSTANCE);
        encoderConfig.registerEncoder(QosDataImpl.class, QosDataEncoder.INSTANCE);
    }
}
