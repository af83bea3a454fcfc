/*
 * Checks ObjectUtility.createInstance by class name, and getMethodValue and setMethodValue on
 * plain and dotted property paths, including getters inherited from superclasses and paths that
 * pass through a null property.
 */
package zen.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ObjectUtilityTest {

	public static class Leaf {
		private String name = "leaf";

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	public static class Branch {
		private final Leaf leaf = new Leaf();

		public Leaf getLeaf() {
			return leaf;
		}
	}

	public static class Tree {
		private final Branch branch = new Branch();

		public Branch getBranch() {
			return branch;
		}
	}

	/**
	 * Node and Twig inherit getName, setName and getChild, so the paths below only resolve if
	 * inherited methods are found.
	 */
	public static class Node extends Leaf {
		private Node child;

		public Node getChild() {
			return child;
		}
	}

	public static class Twig extends Node {
	}

	@Test(expected = ObjectException.class)
	public void createInstanceOfUnknownClassThrows() throws Exception {
		ObjectUtility.createInstance("no.such.Clazz");
	}

	@Test
	public void getsAndSetsPlainAndChainedProperties() throws Exception {
		Leaf leaf = (Leaf) ObjectUtility.createInstance(Leaf.class.getName());
		ObjectUtility.setMethodValue(leaf, new Object[] { "oak" }, "name");
		assertEquals("oak", ObjectUtility.getMethodValue(leaf, "name"));

		Tree tree = new Tree();
		// The result checked below is the same as tree.getBranch().getLeaf().setName("elm").
		ObjectUtility.setMethodValue(tree, new Object[] { "elm" }, "branch.leaf.name");
		assertEquals("elm", tree.getBranch().getLeaf().getName());
		assertEquals("elm", ObjectUtility.getMethodValue(tree, "branch.leaf.name"));
	}

	@Test
	public void chainedPathsReachInheritedMethodsAndStopAtNull() throws Exception {
		Node root = new Twig();
		root.child = new Twig();
		ObjectUtility.setMethodValue(root, new Object[] { "kid" }, "child.name");
		assertEquals("kid", ObjectUtility.getMethodValue(root, "child.name"));

		// root.child.child is null, so reading through it gives null, while setting through it
		// must throw and leave the name set above unchanged.
		assertNull(ObjectUtility.getMethodValue(root, "child.child.name"));
		try {
			ObjectUtility.setMethodValue(root, new Object[] { "lost" }, "child.child.name");
			fail("set through a null property");
		} catch (ObjectException expected) {
			assertEquals("kid", root.child.getName());
		}
	}
}
