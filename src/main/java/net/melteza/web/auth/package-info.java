/**
 * Gives the auth package its OSGi semantic version, 1.0.0.
 */
@Version("1.0.0")
package net.melteza.web.auth;

import org.osgi.annotation.versioning.Version;
