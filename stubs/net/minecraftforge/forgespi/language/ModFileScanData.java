// Forge stand-in.
package net.minecraftforge.forgespi.language;

import java.lang.annotation.*;
import java.util.*;

public class ModFileScanData {
	private final Set<AnnotationData> annotations = new LinkedHashSet<>();
	/**
	 * Reads runtime annotations reflectively; Forge scans the mod file's bytecode instead.
	 */
	public ModFileScanData(List<Class<?>> classes) {
		for (Class<?> type : classes)
			for (Annotation annotation : type.getDeclaredAnnotations())
				annotations.add(new AnnotationData(annotation.annotationType(), type));
	}
	public Set<AnnotationData> getAnnotations() { return annotations; }
	public record AnnotationData(Class<?> getAnnotationType, Class<?> getClassType) {}
}
