/*
 * Checks how PluginBuffers clears its buffers, using a new Spring context for each test.
 * Reflection finds every getBuffer getter and every Dumped flag by name, so the checks cover each
 * buffer without listing it. fillAll writes one line into all 21 buffers and sets every flag.
 * flags reads back the 8 is...Dumped values. Each test compares those buffers and flags after one
 * clear method.
 */
package research.ch.cern.unicos.plugins.ucg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class PluginBuffersTest {
	private AnnotationConfigApplicationContext context;
	private PluginBuffers buffers;

	@BeforeEach
	void startContext() {
		// A new context for each test builds a new PluginBuffers bean, so lines and flags set in
		// one test do not carry into the next.
		context = new AnnotationConfigApplicationContext("research.ch.cern.unicos");
		buffers = context.getBean(PluginBuffers.class);
	}

	@AfterEach
	void closeContext() {
		context.close();
	}

	/**
	 * Writes a line to every buffer and register through its getter and sets every dumped flag.
	 * 
	 * @return the buffers held before any clear, by getter name
	 */
	private TreeMap<String, List<?>> fillAll() throws Exception {
		TreeMap<String, List<?>> held = new TreeMap<>();
		for (Method method : PluginBuffers.class.getMethods()) {
			if (method.getName().startsWith("getBuffer")) {
				@SuppressWarnings("unchecked")
				List<String> buffer = (List<String>) method.invoke(buffers);
				buffer.add("line");
				// The lists kept here are the same objects the bean returned. The later checks
				// pass only if a clear empties those lists in place; swapping in new lists would
				// leave "line" in them.
				held.put(method.getName(), buffer);
			} else if (method.getName().matches("set.*Dumped")) {
				method.invoke(buffers, true);
			}
		}
		// The count fails the test when a getBuffer getter is added or renamed, which is the cue
		// to update the subset list below.
		assertEquals(21, held.size());
		return held;
	}

	private TreeMap<String, Boolean> flags() throws Exception {
		TreeMap<String, Boolean> flags = new TreeMap<>();
		for (Method method : PluginBuffers.class.getMethods()) {
			if (method.getName().matches("is.*Dumped")) {
				flags.put(method.getName(), (Boolean) method.invoke(buffers));
			}
		}
		assertEquals(8, flags.size());
		return flags;
	}

	@Test
	void eachRegisterIsItsOwn() {
		// If both getters returned one shared list, fillAll would add two lines to it and emptying
		// one buffer would also empty the other.
		assertNotSame(buffers.getBufferVariables(), buffers.getBufferMappedVariables());
	}

	@Test
	void clearBuffersEmptiesAllAndResetsFlags() throws Exception {
		TreeMap<String, List<?>> held = fillAll();
		buffers.clearBuffers();
		// The getter name is the failure message, so a failure names the buffer that was not
		// emptied.
		held.forEach((getter, buffer) -> assertEquals(List.of(), buffer, getter));
		flags().forEach((flag, value) -> assertEquals(false, value, flag));
	}

	@Test
	void clearFirstInstacesFileBuffersEmptiesOnlyItsSubset() throws Exception {
		Set<String> subset = Set.of("getBufferLogicConfHeader", "getBufferResources", "getBufferTaskDescHeader",
				"getBufferTaskDesc", "getBufferTaskDescFooter", "getBufferLogicConfFooter",
				"getBufferInstancesAndConv", "getBufferVariables");
		TreeMap<String, List<?>> held = fillAll();
		buffers.clearFirstInstacesFileBuffers();
		// The 8 buffers in the subset must be empty and the other 13 must still hold "line".
		held.forEach((getter, buffer) -> assertEquals(subset.contains(getter) ? List.of() : List.of("line"), buffer,
				getter));
		// This clear leaves the dumped flags alone, so all 8 flags stay true.
		flags().forEach((flag, value) -> assertEquals(true, value, flag));
	}
}
