package zen.object;

import static org.junit.Assert.assertEquals;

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
		ObjectUtility.setMethodValue(tree, new Object[] { "elm" }, "branch.leaf.name");
		assertEquals("elm", tree.getBranch().getLeaf().getName());
		assertEquals("elm", ObjectUtility.getMethodValue(tree, "branch.leaf.name"));
	}
}
