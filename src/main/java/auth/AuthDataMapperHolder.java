package auth;

import ru.taldebex.core.data.auth.mapper.AuthDataMapper_Factory;

public abstract class AuthDataMapperHolder {
    /**
     * One shared factory instance, created when this class is first initialised.
     */
    public static final AuthDataMapper_Factory INSTANCE = new AuthDataMapper_Factory();
}
