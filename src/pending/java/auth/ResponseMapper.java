/*
 * Builds the shared mapper once, when the class is initialised, by passing SaverFactory.create a
 * MultiCaseLambda and an ActionEventHandler, each wrapping a function object.
 */
package auth;

import com.brimetec.data.network.wildfire.WildfireFunction;

import app.dialog2.ActionEventHandler;

import app.tv.lambdas.MultiCaseLambda;

import app.compose.layout.SwitchFunction2;

import state.SaverFactory;

import app.state4.SubscriptionRepository;

public abstract class ResponseMapper {
    /**
     * Assigned only in the static block, so every reader sees the same instance.
     */
    public static final SubscriptionRepository mapper;

    static {
        SwitchFunction2 switchFunction = new SwitchFunction2(7);
        WildfireFunction wildfireFunction = new WildfireFunction(14);
        mapper = SaverFactory.create(new MultiCaseLambda(switchFunction, 13), new ActionEventHandler(wildfireFunction, 26));
    }
}
