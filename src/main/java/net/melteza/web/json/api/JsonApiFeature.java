package net.melteza.web.json.api;

import javax.ws.rs.core.Feature;

import org.glassfish.jersey.jackson.JacksonFeature;
import org.osgi.service.component.annotations.Component;

/**
 * Lets the JAX-RS whiteboard read and write JSON, application/vnd.api+json included.
 */
@Component(service = Feature.class)
public class JsonApiFeature extends JacksonFeature
{
}
