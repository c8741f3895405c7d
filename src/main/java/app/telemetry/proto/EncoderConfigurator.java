package app.telemetry.proto;

import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

/**
 * Each encoder instance is registered under a concrete model class and under its paired class, so
 * objects of either class are written by the same encoder.
 */
public final class EncoderConfigurator implements Configurator {
    public static final EncoderConfigurator INSTANCE = new EncoderConfigurator();

    public EncoderConfigurator() {
    }

    @Override // com.google.firebase.encoders.config.Configurator
    public final void configure(EncoderConfig encoderConfig) {
        encoderConfig.registerEncoder(LogRequest.class, LogRequestEncoder.INSTANCE);
        LogRequestEncoder logRequestEncoder = LogRequestEncoder.INSTANCE;
        encoderConfig.registerEncoder(LogRequestBase.class, logRequestEncoder);
        encoderConfig.registerEncoder(LogEvent.class, LogEventEncoder.INSTANCE);
        LogEventEncoder logEventEncoder = LogEventEncoder.INSTANCE;
        encoderConfig.registerEncoder(LogEventEncoderAlias.class, logEventEncoder);
        encoderConfig.registerEncoder(ClientInfo.class, ClientInfoEncoder.INSTANCE);
        ClientInfoEncoder clientInfoEncoder = ClientInfoEncoder.INSTANCE;
        encoderConfig.registerEncoder(ClientInfoEncoderAlias.class, clientInfoEncoder);
        // One NetworkInfo2 instance serves both BaseEvent and its subclass AndroidClientInfo.
        // Registering both classes means an object of either runtime class finds an encoder.
        NetworkInfo2 networkInfo2 = NetworkInfo2.INSTANCE;
        encoderConfig.registerEncoder(BaseEvent.class, networkInfo2);
        encoderConfig.registerEncoder(AndroidClientInfo.class, networkInfo2);
        encoderConfig.registerEncoder(NetworkInfoHolder.class, NetworkInfoEncoder.INSTANCE);
        NetworkInfoEncoder networkInfoEncoder = NetworkInfoEncoder.INSTANCE;
        encoderConfig.registerEncoder(NetworkInfoEncoderAlias.class, networkInfoEncoder);
        encoderConfig.registerEncoder(QosData.class, QosDataEncoder.INSTANCE);
        QosDataEncoder qosDataEncoder = QosDataEncoder.INSTANCE;
        encoderConfig.registerEncoder(QosDataEncoderAlias.class, qosDataEncoder);
    }
}
