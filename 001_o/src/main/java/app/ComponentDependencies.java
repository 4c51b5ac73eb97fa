/*
 * Validates a list of component descriptors and turns containers into objects through a policy.
 * checkDependencies groups components by the types they provide and rejects a type provided twice
 * under a non-direct key. It then links each component to the providers of its dependencies and
 * repeatedly peels off nodes whose dependencies set is empty. If fewer nodes were peeled than
 * components were given, it reports the nodes still linked on both sides as a cycle. transform
 * only hands the container to the policy.
 */
package app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.firebase.components.DependencyCycleException;

import agent.Transformer;
import common.ComponentDescriptor;

public final class ComponentDependencies implements Transformer
{
	private o.DeviceSecurityPolicy policy;
	
	public ComponentDependencies(o.DeviceSecurityPolicy policy)
	{
		this.policy = policy;
	}
	
	/**
	 * This constructor leaves policy null, so transform needs an instance built with the other
	 * constructor. checkDependencies is static and needs neither.
	 */
	ComponentDependencies()
	{
	}
	
	/**
	 * A graph vertex for one descriptor. Its two sets are filled and then drained within a single
	 * checkDependencies call, so nodes are never reused across checks.
	 */
	static final class ComponentNode
	{
		final Set<ComponentNode> dependents = new HashSet<>();
		final Set<ComponentNode> dependencies = new HashSet<>();
		final ComponentDescriptor<?> component;
		
		ComponentNode(ComponentDescriptor<?> component)
		{
			this.component = component;
		}
	}
	
	// Throws when a type is provided more than once or the dependency graph has a cycle
	static void checkDependencies(List<ComponentDescriptor<?>> components)
	{
		Map<Key, Set<ComponentNode>> map = new HashMap<>(components.size());
		
		for (ComponentDescriptor<?> component : components)
		{
			ComponentNode node = new ComponentNode(component);
			
			for (Class<?> type : component.interfaces)
			{
				// A component with a nonzero type registers under direct keys, which may hold
				// several providers. Type 0 registers under a non-direct key that must stay
				// unique. Example: two type-0 components that both list Foo throw on the second
				// one.
				Key key = new Key(type, component.type != 0);
				
				if (!map.containsKey(key))
				{
					map.put(key, new HashSet<>());
				}
				
				Set<ComponentNode> componentNodes = map.get(key);
				
				if (!componentNodes.isEmpty() && !key.direct)
				{
					throw new IllegalArgumentException(String.format("Multiple components provide %s.", type));
				}
				
				componentNodes.add(node);
			}
		}
		
		for (Set<ComponentNode> componentNodes : map.values())
		{
			for (ComponentNode node : componentNodes)
			{
				for (o.ComponentDependency data : node.component.dependencies)
				{
					// Dependencies of type 2 look up direct keys and all others look up non-direct
					// keys. A type that no component provides is skipped, so unresolved
					// dependencies are not reported here.
					Key key = new Key(data.anInterface, data.type == 2);
					if (!map.containsKey(key))
					{
						continue;
					}
					
					Set<ComponentNode> components1 = map.get(key);
					
					for (ComponentNode node1 : components1)
					{
						// The consumer's dependents set receives the provider, and the provider's
						// dependencies set receives the consumer. The peeling loop below reads the
						// edges in exactly this orientation.
						node.dependents.add(node1);
						node1.dependencies.add(node);
					}
				}
			}
		}
		
		// A component registered under several keys is gathered only once here, because the set
		// deduplicates it.
		Set<ComponentNode> set = new HashSet<>();
		for (Set<ComponentNode> nodes : map.values())
		{
			set.addAll(nodes);
		}
		
		// Repeatedly remove nodes without remaining dependencies; nodes left over form a cycle
		Set<ComponentNode> roots = findRoots(set);
		int total = 0;
		while (!roots.isEmpty())
		{
			// Any order of roots works. Each removal can empty a neighbour's dependencies set and
			// turn that neighbour into a new root.
			ComponentNode node = roots.iterator().next();
			roots.remove(node);
			total++;
			
			for (ComponentNode node1 : node.dependents)
			{
				node1.dependencies.remove(node);
				if (node1.dependencies.isEmpty())
				{
					roots.add(node1);
				}
			}
		}
		
		// Each peeled node counts once, so a shortfall means some nodes never reached an empty
		// dependencies set.
		if (total != components.size())
		{
			List<ComponentDescriptor<?>> nodesInCycle = new ArrayList<>();
			
			// Nodes that hang off a cycle on one side only are left out of the reported list.
			for (ComponentNode node : set)
			{
				if (!node.dependencies.isEmpty() && !node.dependents.isEmpty())
				{
					nodesInCycle.add(node.component);
				}
			}
			
			throw new DependencyCycleException(nodesInCycle);
		}
	}
	
	private static Set<ComponentNode> findRoots(Set<ComponentNode> nodes)
	{
		Set<ComponentNode> result = new HashSet<>();
		
		for (ComponentNode node : nodes)
		{
			if (node.dependencies.isEmpty())
			{
				result.add(node);
			}
		}
		
		return result;
	}
	
	@Override
	public final Object transform(Object obj)
	{
		return policy.create((o.DependencyContainer) obj);
	}
	
	static final class Key
	{
		private final Class<?> type;
		final boolean direct;
		
		private Key(Class<?> type, boolean direct)
		{
			this.type = type;
			this.direct = direct;
		}
		
		@Override
		public final boolean equals(Object o)
		{
			if (o instanceof Key)
			{
				Key key = (Key) o;
				if (key.type.equals(type) && key.direct == direct)
				{
					return true;
				}
			}
			return false;
		}
		
		@Override
		public final int hashCode()
		{
			// Mixes the same two fields that equals compares, so equal keys always hash alike.
			return ((type.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(direct).hashCode();
		}
	}
}
