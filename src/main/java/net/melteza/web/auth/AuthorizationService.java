/*
 * Declares the contract for deciding, per model name, whether the caller described by a JAX-RS
 * SecurityContext may create, retrieve, update or delete given entities.
 */
package net.melteza.web.auth;

import java.util.Collection;

import javax.ws.rs.core.SecurityContext;

import net.melteza.entity.EntityObject;

import org.osgi.annotation.versioning.ProviderType;

@ProviderType
public interface AuthorizationService {
	
	Collection<String> getModelNames();
	
	boolean isCreateAuthorizedFor(String modelName, EntityObject entity, SecurityContext securityContext);
	
	boolean isRetrieveAuthorizedFor(String modelName, EntityObject entity, SecurityContext securityContext);
	
	/**
	 * Returns one yes/no answer for a whole collection of entities rather than one answer per
	 * entity.
	 */
	boolean isRetrieveAuthorizedFor(String modelName, Collection<EntityObject> entities, SecurityContext securityContext);
	
	boolean isUpdateAuthorizedFor(String modelName, EntityObject entity, SecurityContext securityContext);
	
	
	boolean isDeleteAuthorizedFor(String modelName, EntityObject entity, SecurityContext securityContext);
	
}
