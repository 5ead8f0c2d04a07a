package com.bumptech.glide.module

import android.content.Context

import androidx.navigation.Navigation

import com.bumptech.glide.GlideBuilder

import java.util.LinkedHashSet

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

abstract class AppGlideModule : Navigation() {
    open fun isManifestParsingEnabled() {}
    open fun applyOptions(context: Context?, builder: GlideBuilder?) {}

    companion object {
        /**
         * Collect all subclasses of the given [superClass] into [result],
         * searching from the given [memberScope].
         *
         * @param superClass the descriptor of the base class.
         * @param result the output parameter where all descendants will be added into.
         * In the first time call of the fun, may contain previously discovered elements
         * as well as initial values; the caller should clear this explicitly if not desired.
         * @param memberScope e.g. the package scope or outer class scope where descendants may be declared.
         * @param deep whether to collect members of inner classes recursively.
         */
        @JvmStatic
        @JvmName("computeSealedSubclasses\$collectSubclasses")
        fun collectSubclasses(
            superClass: DeserializedClassDescriptor,
            result: LinkedHashSet<ClassDescriptor>,
            memberScope: MemberScope,
            deep: Boolean
        ) {
            // Only classifiers are listed, so functions and properties in the scope are never
            // visited; nested classes are reached only through the deep recursion below.
            for (descriptor in memberScope.getContributedDescriptors(DescriptorKindFilter.CLASSIFIERS)) {
                if (descriptor is ClassDescriptor) {
                    // Handle actual class, the common case.
                    val candidate: ClassDescriptor?
                    = if (descriptor.isExpect) {
                        // Otherwise this is a KMP library that needs to resolve the corresponding actual class.
                        when (val actual = memberScope.getContributedClassifier(descriptor.name, NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS)) {
                            is ClassDescriptor -> {
                                // An expect declaration has no supertypes of its own to compare,
                                // so its actual counterpart in the same scope is checked instead;
                                // anything else yields null and is skipped.
                                actual
                            }
                            is AbstractTypeAliasDescriptor -> {
                                // The actual is a type alias; use the class it expands to.
                                actual.getClassDescriptor()
                            }
                            else -> null
                        }
                    } else {
                        descriptor
                    }
                    // A null candidate means no usable actual was found, so neither the supertype
                    // check nor the recursion runs for it.
                    if (candidate != null) {
                        // Only direct supertypes are compared, so a class reaching superClass
                        // through an intermediate parent is not added here.
                        for (superType in candidate.typeConstructor.supertypes) {
                            if (DescriptorUtils.isSameClass(superType, superClass)) {
                                result.add(candidate)
                                // One matching supertype is enough; result is a set, so a class
                                // met twice is still kept once, in first-found order.
                                break
                            }
                        }

                        // Recursion descends into the candidate's inner classes whether or not the
                        // candidate itself matched.
                        if (deep) {
                            collectSubclasses(
                                superClass,
                                result,
                                candidate.getUnsubstitutedInnerClassesScope(),
                                true
                            )
                        }
                    }
                }
            }
        }
    }
}
