/*
 * Stand-in for the framework's hand-on of the caller's headers to Feign calls: the served
 * BladeFeignRequestHeaderInterceptor puts on each Feign call the headers kept in BladeHttpHeadersContextHolder, and
 * in the served 3.7.1 jars only BladeHttpHeadersCallable keeps them there, a wrapper that the framework's Hystrix
 * strategy (not served) runs each call in. This filter runs each request in that served wrapper, so a Feign call made
 * while it runs carries the caller's token (blade-auth) and the other headers the served defaults allow.
 */
package org.springblade.core.cloud.header;

import org.springblade.core.cloud.props.BladeFeignHeadersProperties;
import org.springframework.web.filter.OncePerRequestFilter;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.IOException;

public class BladeHttpHeadersFilter extends OncePerRequestFilter {

	private final BladeFeignAccountGetter accountGetter = new BladeAccountGetter();
	private final BladeFeignHeadersProperties properties = new BladeFeignHeadersProperties();

	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain) throws ServletException, IOException {
		try {
			new BladeHttpHeadersCallable<Void>(() -> {
				chain.doFilter(request, response);
				return null;
			}, accountGetter, properties).call();
		} catch (ServletException | IOException | RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}
}
