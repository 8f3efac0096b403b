/*
 * Pairs an AttachAction configuration with the RouteTarget it applies to. Both fields are set
 * once, in the constructor.
 */
package app.chat.attach2;

import bridatec.AttachAction;

public final class RouteConfig {
    public final AttachAction config;
    public final RouteTarget navigator;

    public RouteConfig(AttachAction config, RouteTarget navigator) {
        this.config = config;
        this.navigator = navigator;
    }
}
